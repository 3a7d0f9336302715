/*
 * A StatItem with no checker that is disabled unless its flag says otherwise.
 */
package com.norvarel.qukan.sdkconfig;

/**
 * 不带检查器、默认不启用的配置项
 */
public class SimpleStatItem extends StatItem {
    public SimpleStatItem(String prefix, String name, RuleSet rules) {
        super(prefix, name, rules, null, false);
    }

}
