/*
 * Runs GCFunLocationProxy's locate flow with no real AMap service. After locate, the helper's AMap
 * listener is read through reflection and given a built AMapLocation. The test checks that the
 * caller gets a GCGpsEntity and that createExtraBundle reports the same longitude and city. A
 * second locate then checks that a new answer reaches only the newest callback.
 */
package com.quaveza.gcenter.base.proxy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.base.common.PreKeySet;
import com.quaveza.gcenter.sdk.entities.GCGpsEntity;
import com.quaveza.gcenter.sdk.interfaces.ILocationCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GCFunLocationProxyTest {

    /**
     * getDeclaredField looks only at the owner's own class, so the field must be declared there
     * and not inherited.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    // a callback that keeps each answer: the entity on success, the message on failure
    private static ILocationCallback collectInto(final List<Object> answers) {
        return new ILocationCallback() {
            @Override
            public void success(GCGpsEntity entity) {
                answers.add(entity);
            }

            @Override
            public void failure(int code, String message) {
                answers.add(message);
            }
        };
    }

    @Test
    public void amapAnswerReachesTheCallbackAndTheExtraBundle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The framework's static application context is set to the Robolectric application before
        // the proxy is used.
        App.setApplicationContext(app);
        final List<Object> answers = new ArrayList<>();
        GCFunLocationProxy.get().locate(app, collectInto(answers));
        // locationHelper is read after locate, so it holds the helper that request used.
        Object helper = field(GCFunLocationProxy.get(), "locationHelper");
        AMapLocationListener listener = (AMapLocationListener) field(helper, "mLocationListener");

        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        location.setCity("上海市");
        // Calling the listener directly delivers the location the way the AMap client would.
        listener.onLocationChanged(location);
        GCGpsEntity entity = (GCGpsEntity) answers.get(0);
        // A delta of 0 makes this an exact comparison of doubles.
        assertEquals(31.23, entity.latitude, 0);
        assertEquals("上海市", entity.city);
        Bundle extra = GCFunLocationProxy.get().createExtraBundle();
        assertEquals(121.47, extra.getDouble(PreKeySet.KEY_LONGITUDE), 0);
        assertEquals("上海市", extra.getString(PreKeySet.KEY_LOCATION_CITY));

        // a later request's answer goes to its own caller only
        final List<Object> later = new ArrayList<>();
        GCFunLocationProxy.get().locate(app, collectInto(later));
        listener.onLocationChanged(location);
        // The first list still holds one answer, so the second delivery went only to the later
        // caller.
        assertEquals(1, answers.size());
        assertEquals(1, later.size());
    }
}
