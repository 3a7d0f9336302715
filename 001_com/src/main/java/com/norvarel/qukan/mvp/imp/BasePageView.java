/*
 * Base for page views tied to a presenter that is held only through a weak reference, so the view
 * never keeps it alive. The activity and page arguments are read through that presenter. They come
 * back null once the presenter is collected or its activity is no longer usable. Content comes
 * from inflating getLayoutId, or else from getContentView.
 */
package com.norvarel.qukan.mvp.imp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvarel.qukan.mvp.PageView;

import java.lang.ref.WeakReference;

public abstract class BasePageView<P extends BasePresenter> implements PageView {

    private final WeakReference<P> presenterRef;

    /**
     * A positive layout id is inflated without attaching to parent, so the caller adds it.
     * Otherwise getContentView must supply the view. Its default returns null, so a subclass
     * without a layout id must override it or an IllegalStateException is thrown.
     */
    public View inflateContent(LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            return layoutInflater.inflate(layoutId, parent, false);
        } else {
            View contentView = getContentView();
            if (contentView == null) {
                throw new IllegalStateException("contentView by 'getContentView()' is null ");
            }
            return contentView;
        }
    }

    @Override
    public Bundle getPageArguments() {
        P presenter = getPresenter();
        if (null == presenter) {
            return null;
        }
        return presenter.getArguments();
    }

    @Override
    public void setContentView(View contentView) {

    }

    @Nullable
    public P getPresenter() {
        return presenterRef.get();
    }

    /**
     * Rejects a presenter whose activity is missing, finishing, restricted or destroyed.
     */
    public BasePageView(P presenter) {
        if (presenter.getSafeActivity() == null) {
            throw new IllegalArgumentException("activity is invalid");
        }
        this.presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public final Activity getActivity() {
        P presenter = getPresenter();
        if (null == presenter) {
            return null;
        }
        return presenter.getSafeActivity();
    }

    @Override
    public void showError(String desc) {
       if ( getActivity() == null){
           return;
       }


    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void onStartPage() {

    }

    @Override
    public void onStopPage() {

    }

    @Override
    public void onDestroyPage() {

    }

    @Override
    public void onResumePage() {

    }

    @Override
    public void onPausePage() {

    }

}
