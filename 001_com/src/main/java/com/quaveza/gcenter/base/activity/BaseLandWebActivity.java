package com.quaveza.gcenter.base.activity;

/**
 * H5容器页(横屏)，方向见 AndroidManifest
 */
public class BaseLandWebActivity extends BasePortWebActivity {
}
