/*
 * Loads a banner ad and an interaction ad into a FrameLayout and records each callback as a label
 * in events. The tests then check which views were added and the exact order of the labels.
 * Callbacks are delivered through the main looper, so each test idles it before asserting. One
 * Recorder serves both loads, and only ordering across the two ads is checked.
 */
package com.quaveza.gcenter.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GCAdManagerWrapperTest {

    /**
     * Filled by Recorder in call order; both tests compare the whole list, so any extra callback
     * fails them.
     */
    private final List<String> events = new ArrayList<>();
    private final Recorder recorder = new Recorder();
    private GCAdManagerWrapper wrapper;
    private FrameLayout container;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        wrapper = new GCAdManagerWrapper();
        wrapper.init(app, new Bundle());
        container = new FrameLayout(app);
    }

    @Test
    public void bannerAndInterActionBindIntoTheContainerAndReportExposure() {
        // The expected order shows both load starts before either ad finishes loading, and each ad
        // reporting exposure right after its own load.
        wrapper.loadBannerAd(container, "9000756", "", new Bundle(), recorder);
        wrapper.loadInterActionAd(container, "9000757", "", new Bundle(), recorder);
        shadowOf(Looper.getMainLooper()).idle();

        // One child view for each ad that was bound.
        assertEquals(2, container.getChildCount());
        assertEquals(Arrays.asList("start", "start", "loaded", "exposed", "loaded", "exposed"), events);
    }

    @Test
    public void emptySlotIdOrMissingContainerFailsTheLoad() {
        // An empty slot id and a null container each end in a single load failure, with no start
        // callback and no view added.
        wrapper.loadBannerAd(container, "", "", new Bundle(), recorder);
        wrapper.loadInterActionAd(null, "9000757", "", new Bundle(), recorder);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("load failure", "load failure"), events);
    }

    /**
     * Implements both callback interfaces so one instance can be passed to either load; click and
     * failed are recorded only to make a stray call visible in the list.
     */
    private class Recorder implements IAdBannerCallBack, IAdInterActionCallBack {
        @Override
        public void onAdLoadStart() {
            events.add("start");
        }

        @Override
        public void onAdLoadSuccess() {
            events.add("loaded");
        }

        @Override
        public void onAdLoadFailure(String reason) {
            events.add("load failure");
        }

        @Override
        public void onADExposed() {
            events.add("exposed");
        }

        @Override
        public void onAdClick() {
            events.add("click");
        }

        @Override
        public void onAdFailed(String reason) {
            events.add("failed");
        }
    }
}
