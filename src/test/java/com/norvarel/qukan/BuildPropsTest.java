/*
 * Covers the typed getters of BaseConfig and BuildProps, merging two props with PropsMerger, the
 * JSON output of ParamRegistry, and the single creation done by LazyValue. It also checks how
 * BaseComponentContext.init builds its app-like object and props. Each test builds its own objects
 * except ParamRegistry, whose singleton keeps the entry added here.
 */
package com.norvarel.qukan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPropsTest {

    @Test
    public void typedGettersAndTheirErrors() {
        Map<String, Object> map = new HashMap<>();
        // Stored as a Long, yet getInt, getDouble and getString convert it to 7, 7.0 and "7".
        map.put("n", 7L);
        map.put("s", "text");
        // The string "true" is accepted by getBoolean.
        map.put("b", "true");
        BaseConfig config = new BaseConfig(map);
        assertEquals(7, config.getInt("n", 0));
        assertEquals(7.0, config.getDouble("n", 0), 0);
        assertEquals(3L, config.getLong("missing", 3L));
        assertEquals("7", config.getString("n", null));
        assertTrue(config.getBoolean("b", false));
        // Type errors throw rather than fall back to the default. A non-numeric string fails
        // number parsing, a number fails as a boolean, and require on an absent key throws
        // NotFoundException.
        try {
            config.getInt("s", 0);
            fail();
        } catch (NumberFormatException expected) {
        }
        try {
            config.getBoolean("n", false);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            config.require("missing");
            fail();
        } catch (BuildProps.NotFoundException expected) {
        }
    }

    @Test
    public void mergerBuilderRegistryAndLazyValue() {
        BuildProps primary = new BuildProps.BuildPropsBuilder().put("a", "p").build();
        BuildProps fallback = new BuildProps.BuildPropsBuilder().put("a", "f").put("b", "f").build();
        // Primary wins for a shared key and fallback supplies keys primary lacks, so getAll holds
        // the two distinct keys; the merged view rejects put.
        BuildProps merged = PropsMerger.of(primary, fallback);
        assertEquals("p", merged.get("a"));
        assertEquals("f", merged.getString("b", null));
        assertEquals(2, merged.getAll().size());
        try {
            merged.put("c", 1);
            fail();
        } catch (UnsupportedOperationException expected) {
        }

        ParamRegistry.getInstance().put("k", "v");
        // Each entry is written as an object with n for the key and v for the value.
        assertTrue(ParamRegistry.getInstance().toJson().contains("{\"n\":\"k\",\"v\":\"v\"}"));

        final int[] created = {0};
        LazyValue<Object> lazy = new LazyValue<Object>() {
            @Override
            public Object create() {
                created[0]++;
                return new Object();
            }
        };
        // Two gets return the same instance, and create runs once.
        assertSame(lazy.get(), lazy.get());
        assertEquals(1, created[0]);
    }

    @Test
    public void componentContextInitAttachesTheAppLike() {
        Application app = RuntimeEnvironment.getApplication();
        BuildProps shared = new BuildProps.BuildPropsBuilder().put(BuildProps.IS_LOGGABLE, true).build();
        // An anonymous context with fixed hooks, so that init's use of them can be observed.
        BaseComponentContext<Application, Application, BuildProps, BuildProps> context =
                new BaseComponentContext<Application, Application, BuildProps, BuildProps>("comp", "1.0") {
                    @Override
                    protected Application createAppLike(String flavor, String processName, String tag) {
                        return new Application();
                    }

                    @Override
                    protected BuildProps createProps(String flavor, String processName, String tag) {
                        return new BuildProps.BuildPropsBuilder().put("flavor", flavor + "/" + processName).build();
                    }

                    @Override
                    public String getTag() {
                        return null;
                    }

                    @Override
                    public String getProcessName() {
                        return null;
                    }
                };
        // init attaches a new Application to the real one's base context and builds props through
        // createProps, whose flavor and process name join into "comp/main". It also reads the
        // loggable flag from the shared props.
        context.init(app, shared, "main", "t");
        assertSame(app.getBaseContext(), context.getAppLike().getBaseContext());
        assertEquals("comp/main", context.getProps().getString("flavor", null));
        assertEquals(app.getPackageName(), context.getPackageName());
        assertTrue(context.isLoggable());
        // Logging being on does not make isDebugMode true.
        assertFalse(context.isDebugMode());
    }
}
