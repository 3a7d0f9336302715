/*
 * Holds a parcelable model and tells observers when its content or load status changes. Subclasses
 * build the model from a Bundle or a Uri, or it is rebuilt from a Parcel using the class name
 * written before it. Observers are kept as weak references. Each dispatch copies the live ones
 * under the object's lock, then calls them outside it, so callbacks can register or unregister
 * without disturbing the iteration. The status starts at INVALID and is assigned only in
 * dispatchStatusChange, while markLoaded sets the loaded flag.
 */
package com.norvarel.qukan.mvp.imp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvarel.qukan.mvp.Model;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseModelCtrl<M extends Parcelable> implements Parcelable, Model {

    /**
     * Weak references let a registered observer still be garbage collected. Cleared entries are
     * skipped during dispatch but stay in the list. The list is re-created lazily whenever it is
     * null.
     */
    private transient List<WeakReference<ModelObserver>> observers = new ArrayList<>();
    private M model;
    private int status = ModelStatus.INVALID;
    private transient Bundle bundle;
    private boolean loaded;

    public BaseModelCtrl(Bundle bundle) {
        this.model = createModelFromBundle(bundle);
    }

    public BaseModelCtrl(Uri uri) {
        this.model = createModelFromUri(uri);
    }

    /**
     * Reads the model's class name first and uses that class's loader to read the model. If the
     * class is not found, the stack trace is printed and model stays null. Field initializers
     * still run here, so status is INVALID and loaded is false.
     */
    protected BaseModelCtrl(Parcel in) {
        String modelClassName = in.readString();
        try {
            this.model = in.readParcelable(Class.forName(modelClassName).getClassLoader());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    protected abstract M createModelFromUri(Uri uri);

    protected abstract M createModelFromBundle(Bundle bundle);

    public Bundle getBundle() {
        return bundle;
    }

    public void notifyLoadEnd() {
        dispatchChangeEvent(new ModelChangeEvent(System.currentTimeMillis(), 0, "load_end"));
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void attachContext(Context context) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the model, after its class name so the Parcel constructor can pick a class
     * loader; status, loaded and the bundle are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(model.getClass().getName());
        dest.writeParcelable(this.model, flags);
    }

    /**
     * Observers are called on the caller's thread after the lock has been released.
     */
    protected void dispatchChangeEvent(ModelChangeEvent changeEvent) {
        ModelObserver[] observers;
        synchronized (this) {
            observers = snapshotObservers().toArray(new ModelObserver[0]);
        }
        for (ModelObserver observer : observers) {
            observer.onModelEvent(changeEvent);
        }
    }

    /**
     * The new status is stored before any observer runs, so an observer reading getStatus sees it.
     * Each observer receives its own event object.
     */
    protected void dispatchStatusChange(int status, int pre) {
        this.status = status;
        ModelObserver[] observers;
        synchronized (this) {
            observers = snapshotObservers().toArray(new ModelObserver[0]);
        }
        for (ModelObserver observer : observers) {
            observer.onStatusEvent(new ModelStatusChangeEvent(status, pre));
        }
    }


    /**
     * Returns a new list of the observers whose references are not yet cleared, in registration
     * order.
     */
    private List<Model.ModelObserver> snapshotObservers() {
        List<ModelObserver> observerList = new ArrayList<>();
        synchronized (this) {
            if (observers == null) observers = new ArrayList<>();

            Iterator<WeakReference<ModelObserver>> iterator = observers.iterator();
            while (iterator.hasNext()) {
                WeakReference<ModelObserver> weakReference = iterator.next();
                ModelObserver observer = weakReference.get();
                if (null == observer) {
                    continue;
                }
                observerList.add(observer);
            }
        }
        return observerList;
    }

    private List<WeakReference<ModelObserver>> getObserverList() {
        synchronized (this) {
            if (observers == null) observers = new ArrayList<>();
            return observers;
        }
    }

    @Override
    public void markLoaded() {
        this.loaded = true;
    }


    /**
     * A null observer, or one already registered by equals, is ignored, so registering twice still
     * gives one callback per event. The nested synchronized blocks re-enter the same lock.
     */
    @Override
    public void registerObserver(final ModelObserver observer) {
        synchronized (this) {
            if (observer == null) {
                return;
            }
            if (snapshotObservers().contains(observer)) {
                return;
            }
            getObserverList().add(new WeakReference<>(observer));
        }
    }

    /**
     * Compares by identity and removes only the first reference that points at the observer; an
     * unknown observer is ignored.
     */
    @Override
    public void unregisterObserver(final ModelObserver observer) {
        synchronized (this) {
            if (snapshotObservers().contains(observer)) {
                WeakReference<ModelObserver> extracted = null;
                List<WeakReference<ModelObserver>> observerList = getObserverList();
                for (WeakReference<ModelObserver> observerWeakReference : observerList) {
                    if (observerWeakReference.get() == observer) {
                        extracted = observerWeakReference;
                        break;
                    }
                }

                if (extracted != null) {
                    observerList.remove(extracted);
                }
            }
        }

    }

    /**
     * Runs the onRelease hook, which does nothing unless a subclass overrides it.
     */
    public void release() {
        onRelease();
    }

    public void onRelease() {

    }
}
