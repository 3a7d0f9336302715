/*
 * Runtime-retained annotation for classes, so its api and singleton values can be read by
 * reflection while the app runs.
 */
package com.norvarel.framework.core.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 声明一个服务实现：api 为对外接口，singleton 表示是否单例
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface QkServiceDeclare {
    Class<?> api();

    boolean singleton() default false;
}
