/*
 * One matching rule: key names a parameter, and its value must match the compiled regex in full,
 * not just contain a match.
 */
package com.norvarel.qukan.sdkconfig.rule;

import java.util.regex.Pattern;

/**
 * 单条规则：参数名 key，取值须整体匹配正则 pattern
 */
public class RuleEntry {

    public final String key;
    private final Pattern pattern;

    public RuleEntry(String key, String pattern) {
        this.key = key;
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(String value) {
        // A null value never matches.
        return value != null && pattern.matcher(value).matches();
    }
}
