/*
 * Callback that decides from a StatContext whether a config item is enabled.
 */
package com.norvarel.qukan.sdkconfig;

import com.norvarel.qukan.sdkconfig.rule.StatContext;

/**
 * 配置项的启用检查
 */
public interface ConfigChecker {
    boolean check(StatContext context);
}
