/*
 * Checks a parameter map against a fixed list of RuleEntry patterns: matches passes only when
 * every parameter has a rule with the same key whose pattern fully matches its value.
 */
package com.norvarel.qukan.sdkconfig;

import android.text.TextUtils;

import com.norvarel.qukan.sdkconfig.rule.RuleEntry;

import java.util.Arrays;
import java.util.List;

/**
 * 一组规则：每个参数都须有同名规则且取值匹配
 */
public class RuleSet {

    private final List<RuleEntry> entries;

    public RuleSet(RuleEntry... entries) {
        this.entries = Arrays.asList(entries);
    }

    public List<RuleEntry> getEntries() {
        return entries;
    }

    public boolean matches(ParamMap params) {
        // A null map, like an empty one, imposes no constraint and matches.
        if (params == null) {
            return true;
        }
        for (String key : params.getMap().keySet()) {
            RuleEntry found = null;
            // Only the first entry with a matching key is consulted; extra rules whose keys no
            // parameter uses are ignored.
            for (RuleEntry entry : entries) {
                if (TextUtils.equals(key, entry.key)) {
                    found = entry;
                    break;
                }
            }
            if (found == null || !found.matches(params.get(key))) {
                return false;
            }
        }
        return true;
    }
}
