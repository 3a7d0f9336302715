/*
 * Holds one component's per-process context: the host application, a shared property set, the
 * component's own props, and an application-like object that is given the host's base context.
 * init must run before the getters that read application, props or the app-like, because those
 * fields stay null until then. Subclasses supply the app-like and its props through the two
 * factory methods, which init calls in that order. The debug and logging flags are read from the
 * shared props, not from the component's own props.
 */
package com.norvarel.qukan;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BaseComponentContext<SA extends Application, CA extends Application, T extends BuildProps, S extends BuildProps> implements ComponentContext<SA, CA, T, S> {
    private T props = null;
    private S sharedProps;
    private CA applicationLike;
    private final String name;
    private final String version;
    private SA application;
    /**
     * Static, so it is looked up once, on the first init in the process, and then reused by every
     * instance.
     */
    private static Method attachMethod;
    private String processName;
    private String tag;

    /**
     * 基础的Context
     *
     * @param name    组件名称
     * @param version 组件版本
     */
    public BaseComponentContext(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public void init(SA application, S sharedProps, String processName, String tag) {
        this.application = application;
        this.sharedProps = sharedProps;
        this.processName = processName;
        this.tag = tag;
        // The factories run after application, sharedProps, processName and tag are assigned, so a
        // subclass can already call getApplication() and getSharedProps() inside them.
        applicationLike = createAppLike(name, processName, tag);
        props = createProps(name, processName, tag);
        try {
            if (attachMethod == null) {
                // attachBaseContext is protected in ContextWrapper, so it is reached by
                // reflection. Through it the app-like resolves resources and services from the
                // host's base context.
                attachMethod = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            }
            attachMethod.setAccessible(true);
            attachMethod.invoke(applicationLike, application.getBaseContext());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public S getSharedProps() {
        return sharedProps;
    }

    /**
     * 获取当前的Component名称
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * 获取当前的AppLike
     */
    @Override
    public CA getAppLike() {
        return applicationLike;
    }

    protected abstract CA createAppLike(String name, String processName, String tag);

    protected abstract T createProps(String name, String processName, String tag);

    @Override
    public SA getApplication() {
        return application;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getPackageName() {
        return application.getPackageName();
    }

    @Override
    public boolean isLoggable() {
        // Read from the shared props, so every component that shares them gets the same flag. An
        // absent key gives false.
        return getSharedProps().getBoolean(BuildProps.IS_LOGGABLE, false);
    }

    @Override
    public boolean isDebugMode() {
        return getSharedProps().getBoolean(BuildProps.IS_DEBUG_MODE, false);
    }

    @Override
    public T getProps() {
        return props;
    }
}
