/*
 * A Fragment that pairs a model controller with a page view and shows a status overlay above the
 * view's content. onCreate gets the controller from saved state, fragment arguments or activity
 * intent extras under MODEL_KEY, or else builds it from the intent's data Uri. onCreateView
 * inflates the base layout, creates the page view, inserts its content and registers as the
 * controller's observer. Model and status events pass through a Handler to the main thread, where
 * the overlay is updated and the view is told of changes. Whenever the controller, its status or
 * the activity is unusable, the fragment removes itself.
 */
package com.norvarel.qukan.mvp.imp;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norvarel.qukan.common.R;
import com.norvarel.qukan.mvp.Model;
import com.norvarel.qukan.mvp.PageStatusHelper;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BasePageView, MC extends BaseModelCtrl> extends Fragment implements Model.ModelObserver {

    public static final String MODEL_KEY = BasePresenter.class.getName() + ".Page.Model";

    private PresenterHandler handler;
    MC modelCtrl;
    private View contentView;

    V view;
    private ViewGroup tipContainer;
    private PageStatusHelper pageHelper;

    private boolean viewReady;

    /**
     * Holds the presenter weakly so queued messages do not keep the fragment alive. A message is
     * dropped when the presenter is gone or onDestroyView has cleared its view.
     */
    private static class PresenterHandler extends Handler {
        private static final int MSG_MODEL_CHANGE = 1;
        private static final int MSG_STATUS_CHANGE = 2;

        WeakReference<? extends BasePresenter<?, ?>> presenterRef;

        private PresenterHandler(BasePresenter<?, ?> presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void dispatchMessage(Message msg) {
            BasePresenter<?, ?> presenter = presenterRef.get();
            if (null == presenter || null == presenter.view) {
                return;
            }

            switch (msg.what) {
                case MSG_MODEL_CHANGE: {
                    presenter.updateStatusView();
                    // Refreshes the overlay first, so the view handles the event with the overlay
                    // already matching the current status.
                    Model.ModelChangeEvent event = (Model.ModelChangeEvent) msg.obj;
                    presenter.view.onModelChanged(event);
                    break;
                }
                case MSG_STATUS_CHANGE: {
                    presenter.updateStatusView();
                    break;
                }
                default:
                    return;
            }
            super.dispatchMessage(msg);
        }
    }

    /**
     * Hook for a custom view per status. Any non-null result is shown as the overlay in place of
     * updateStatusView's built-in handling.
     */
    View getStatusView(@Model.ModelStatus.Constraint int status) {
        return null;
    }

    /**
     * Content becomes visible even before the view is ready. After that, showOverlay(null) hides
     * the tip container and the view is told its content is shown.
     */
    private void showContent() {
        contentView.setVisibility(View.VISIBLE);
        if (!viewReady){
            return;
        }
        showOverlay(null);
        if (view == null) {
            return;
        }
        view.onShowContent();
    }

    /**
     * Called from onCreate, before onCreateView creates the view, so onRestoreState runs only if a
     * view already exists. The controller from the bundle goes through restoreModel and is then
     * marked loaded.
     */
    void restoreFromBundle(Bundle bundle) {
        modelCtrl = restoreModel((MC) bundle.getParcelable(MODEL_KEY));
        modelCtrl.markLoaded();
        if (view != null) {
            view.onRestoreState(modelCtrl.getBundle());
        }
    }

    protected abstract MC restoreModel(MC parcelable);

    /**
     * The view is asked to save twice: into the controller's bundle, which is null unless
     * setBundle was called, and into the fragment's outState.
     */
    void saveToBundle(Bundle bundle) {
        if (modelCtrl == null) return;

        bundle.putParcelable(MODEL_KEY, modelCtrl);
        if (view == null) return;

        view.onSaveState(modelCtrl.getBundle());
        view.onSaveState(bundle);

    }

    protected abstract MC createModelFromUri(Uri uri) throws IllegalArgumentException, UnsupportedOperationException;


    protected abstract V createView();

    public V getPageView() {
        return view;
    }

    public MC getModelCtrl() {
        return modelCtrl;
    }


    /**
     * Checked in most lifecycle callbacks, and each of them removes the fragment when it is true.
     */
    public boolean isNotReady() {
        return modelCtrl == null || modelCtrl.getStatus() == Model.ModelStatus.INVALID || getSafeActivity() == null;
    }

    /**
     * Reads the status from the controller, not from the event, so the latest value wins. Example:
     * FETCHING shows the fetching view, a later FAILED swaps in the failed view, and READY hides
     * the overlay and shows the content. REFRESHING, LOADING_MORE, LOAD_MORE_FAILED and
     * LOAD_MORE_DONE fall through to one break and leave the overlay unchanged. INVALID and any
     * unknown value remove the fragment.
     */
    protected void updateStatusView() {
        if (getSafeActivity() == null) {
            return;
        }
        if (!viewReady){
            return;
        }
        int status = modelCtrl.getStatus();
        View customView = getStatusView(status);
        if (null != customView) {
            showOverlay(customView);
            return;
        }

        switch (status) {
            case Model.ModelStatus.INVALID: {
                removeSelf();
                break;
            }
            case Model.ModelStatus.IDLE: {
                showOverlay(pageHelper.createIdleView());
                break;
            }
            case Model.ModelStatus.READY: {
                showContent();
                break;
            }
            case Model.ModelStatus.FETCHING: {
                showOverlay(pageHelper.createFetchingView(null, this));
                break;
            }
            case Model.ModelStatus.REFRESHING: {
            }
            case Model.ModelStatus.LOADING_MORE: {
            }
            case Model.ModelStatus.LOAD_MORE_FAILED: {
            }
            case Model.ModelStatus.LOAD_MORE_DONE: {
                break;
            }
            case Model.ModelStatus.FAILED: {
                showOverlay(pageHelper.createFailedView(null, this));
                break;
            }
            case Model.ModelStatus.NO_MORE: {
                showOverlay(pageHelper.createNoMoreView(null));
                break;
            }
            default: {
                removeSelf();// 认为该对像无效
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isNotReady()) {
            removeSelf();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sources are tried in this order: saved state, fragment arguments, activity intent
        // extras, each used only if it holds MODEL_KEY. Otherwise the intent's data Uri is used.
        try {
            Bundle args = savedInstanceState;
            if (args == null || !args.containsKey(MODEL_KEY)) {
                args = getArguments();
            }
            if (args == null || !args.containsKey(MODEL_KEY)) {
                args = getActivity().getIntent().getExtras();
            }
            if (args == null || !args.containsKey(MODEL_KEY)) {
                modelCtrl = createModelFromUri(getActivity().getIntent().getData());
            } else {
                restoreFromBundle(args);
            }
        } catch (Exception e) {
            e.printStackTrace();
            removeSelf();
            return;
        }
        handler = new PresenterHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (isNotReady()) {
            removeSelf();
            return null;
        }

        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);
        tipContainer = layout.findViewById(R.id.fragment_base_tip);
        view = createView();
        if (view == null) {
            removeSelf();
            return null;
        }
        contentView = view.inflateContent(inflater, container);
        if (contentView == null) {
            removeSelf();
            return null;
        }

        // Index 0 places the content beneath the tip container in the same parent, and reusing the
        // container's layout params makes both fill the same area.
        layout.addView(contentView, 0, tipContainer.getLayoutParams());
        view.setContentView(contentView);
        // viewReady is set before registering as an observer, so the first events to arrive can
        // update the overlay.
        viewReady = true;
        modelCtrl.registerObserver(this);
        pageHelper = new PageStatusHelper(getSafeActivity());
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (view != null) {
            view.onDestroyPage();
        }
        // Drops queued model and status messages so none of them run after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing viewReady and view stops overlay updates, and the handler drops any later
        // message because view is null.
        viewReady = false;
        if (view != null) {
            view.onDestroyPage();
            view = null;
        }
        if (modelCtrl != null) {
            modelCtrl.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isNotReady()) {
            removeSelf();
            return;
        }
        if (view != null) {
            view.onPausePage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNotReady()) {
            removeSelf();
            return;
        }
        if (view != null) {
            view.onResumePage();
        }
    }


    // 保存 page 状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Controller and view state are written before the superclass saves the fragment's own
        // state.
        saveToBundle(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isNotReady()) {
            removeSelf();
            return;
        }

        if (view != null) {
            view.onStartPage();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (view != null) {
            view.onStopPage();
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (isNotReady()) {
            removeSelf();
            return;
        }
    }

    protected final void showOverlay(View overlayView) {
        if (tipContainer == null || contentView == null) {
            return;
        }
        if (!viewReady){
            return;
        }

        // A null overlay means: show the content and hide the tip container.
        if (null == overlayView) {
            tipContainer.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            return;
        }

        // An overlay that is already in the container is kept as it is. A different one replaces
        // all earlier children and is centred in the container.
        int childCount = tipContainer.getChildCount();
        boolean contains = false;
        for (int i = 0; i < childCount; i++) {
            View child = tipContainer.getChildAt(i);
            if (child == overlayView) {
                contains = true;
                break;
            }
        }

        if (!contains) {
            tipContainer.removeAllViews();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            tipContainer.addView(overlayView, layoutParams);
        }
        tipContainer.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Nullable
    public Activity getSafeActivity() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isRestricted()) {
            return null;
        }
        // isDestroyed exists only from API 17. Any Throwable it raises is printed and the activity
        // is still returned.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                if (activity.isDestroyed()) {
                    return null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return activity;

    }

    public void removeSelf() {
        // commitAllowingStateLoss lets the removal go through even after onSaveInstanceState has
        // run.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onModelEvent(Model.ModelChangeEvent event) {
        if (handler == null){
            return;
        }
        Message message = new Message();
        message.what = PresenterHandler.MSG_MODEL_CHANGE;
        message.obj = event;
        // On the main thread the event is handled at once. From any other thread it is posted to
        // the handler created in onCreate.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            handler.dispatchMessage(message);
        } else {
            handler.sendMessage(message);
        }
    }

    @Override
    public void onStatusEvent(Model.ModelStatusChangeEvent event) {
        if (handler == null){
            return;
        }
        Message message = new Message();
        message.what = PresenterHandler.MSG_STATUS_CHANGE;
        message.obj = event;
        // Status events are always posted, even from the main thread, so the overlay refresh runs
        // on a later loop turn. The handler never reads the event object itself.
        handler.sendMessage(message);
    }
}
