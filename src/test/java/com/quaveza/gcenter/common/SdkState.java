package com.quaveza.gcenter.common;

import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.manager.GCUserLabelManager;
import com.quaveza.gcenter.common.platform.GCPlatformProxy;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.lang.reflect.Field;

/**
 * The SDK's static state that outlives a test: test classes share one Robolectric sandbox, so each test's setup puts
 * it back to a fresh start (signed out, platform login, no questionnaire open, a new channel platform, no scripts).
 */
public final class SdkState {

    public static void reset() {
        GCUserInfoManager.get().clear();
        GCConfigManager.getConfig().update("GAME_LOGIN_WAY", "0");
        Cocos2dxJavascriptJavaBridge.SCRIPTS.clear();
        // A static field, so there is no holder object.
        clear(GCUserLabelManager.class, "userLabelManagerRef", null);
        // platform is an instance field, so the holder is the GCPlatformProxy singleton.
        clear(GCPlatformProxy.class, "platform", GCPlatformProxy.get());
    }

    /**
     * A null holder means a static field. A missing or renamed field turns into an AssertionError,
     * so the test fails instead of running on stale state.
     */
    private static void clear(Class<?> owner, String name, Object holder) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(holder, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
