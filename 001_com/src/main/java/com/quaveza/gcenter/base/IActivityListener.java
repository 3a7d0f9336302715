/*
 * Mirrors the game activity's lifecycle, back-press, configuration, intent, permission-result and
 * state-saving callbacks, one method for each Activity callback of the same name and signature.
 */
package com.quaveza.gcenter.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * 游戏Activity的生命周期回调
 */
public interface IActivityListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onConfigurationChanged(Configuration newConfig);

    void onDestroy();

    void onNewIntent(Intent intent);

    void onPause();

    /**
     * Both arrays are annotated non-null, matching the platform callback.
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onRestart();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();
}
