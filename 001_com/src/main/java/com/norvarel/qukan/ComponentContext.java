/*
 * Contract for a component's context inside a host application. init binds it to the application,
 * the shared props, the process name and the tag. The getters then expose those, plus the
 * component's own props, app-like object, name, version, package name and flags.
 */
package com.norvarel.qukan;

import android.app.Application;

public interface ComponentContext<SA extends Application, CA extends Application, T extends BuildProps, S extends BuildProps> {
    void init(SA application, S sharedProps, String processName, String tag);

    /**
     * 共享的属性
     */
    S getSharedProps();

    T getProps();

    /**
     * 获取当前Component的Name
     */
    String getName();

    /**
     * 获取Component的唯一Tag
     */
    String getTag();

    /**
     * 获取进程名
     */
    String getProcessName();

    /**
     * 获取当前的AppLike
     */
    CA getAppLike();

    /**
     * 获取当前Context的Application
     */
    SA getApplication();

    /**
     * 获取当前Component的版本号
     */
    String getVersion();

    /**
     * 获取当前Applicaion的包名
     */
    String getPackageName();

    /**
     * 是否可以启用日志
     */
    boolean isLoggable();

    /**
     * 是否是调试模式
     */
    boolean isDebugMode();
}
