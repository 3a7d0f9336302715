/*
 * Implements every IActivityListener callback with an empty body. A subclass overrides only the
 * lifecycle, result, permission and state events it needs, and inherits do-nothing behaviour for
 * the rest.
 */
package com.quaveza.gcenter.common.wrapper;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quaveza.gcenter.base.IActivityListener;

/**
 * IActivityListener 空实现，按需覆写
 */
public class ActivityListenerAdapter implements IActivityListener {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onPause() {
    }

    /**
     * Ignores both permission result arrays; the NonNull markers state the caller's contract and
     * add no checks here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
