/*
 * Opens the web page through GCWebTools and checks that the started BasePortWebActivity loads
 * exactly the given URL into its WebView.
 */
package com.quaveza.gcenter.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.quaveza.gcenter.common.utils.GCWebTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePortWebActivityTest {

    @Test
    public void opensAPageThatLoadsTheUrl() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://gapp.example/feedback?g_token=t1";
        GCWebTools.openWebActivity(app, url, BasePortWebActivity.class);

        // Under Robolectric the start is only recorded, so the activity is built from that intent
        // and driven through its lifecycle by setup().
        Intent intent = shadowOf(app).getNextStartedActivity();
        BasePortWebActivity page = Robolectric.buildActivity(BasePortWebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
    }
}
