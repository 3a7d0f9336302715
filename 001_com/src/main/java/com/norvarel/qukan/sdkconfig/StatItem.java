/*
 * Describes one configurable statistic identified by prefix, name and extra, with an on/off state,
 * an optional checker and a rule set. matches decides whether a context and parameters satisfy the
 * item, preferring the rules of an override item registered in ItemRegistry. Instances can be
 * pooled: init fills the identity fields and reset clears them. equals and hashCode use only
 * extra, prefix and name, so a pooled lookup key matches a registered item.
 */
package com.norvarel.qukan.sdkconfig;

import android.text.TextUtils;

import com.norvarel.qukan.sdkconfig.pool.Recyclable;
import com.norvarel.qukan.sdkconfig.rule.RuleEntry;
import com.norvarel.qukan.sdkconfig.rule.StatContext;

import java.util.List;
import java.util.UUID;

public class StatItem implements Recyclable {

    // 添加可外部标记识别的flag
    private String flag = null;

    private String prefix;

    private String name;

    private String extra;

    private boolean enabled;

    private ConfigChecker checker;

    private RuleSet rules;

    private String cachedKey;

    @Deprecated
    public StatItem() {
    }

    public StatItem(String prefix, String name, RuleSet rules, ConfigChecker checker,
                    boolean enabled) {
        this.prefix = prefix;
        this.name = name;
        this.checker = checker;
        this.rules = rules;
        this.extra = null;
        this.enabled = enabled;
    }

    /**
     * Returns the first entry whose key equals the given key; TextUtils.equals treats two nulls as
     * equal, and a null list gives null.
     */
    private RuleEntry findEntry(String key, List<RuleEntry> list) {
        if (list != null) {
            for (RuleEntry entry : list) {
                if (TextUtils.equals(key, entry.key)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * @return uuid$prefix$name
     */
    public synchronized String getKey() {
        if (cachedKey == null) {
            // The random UUID makes the key unique per instance even when prefix and name repeat;
            // it stays fixed until clearKey or reset.
            cachedKey = UUID.randomUUID().toString() + "$" + prefix + "$" + name;
        }
        return cachedKey;
    }

    /**
     * 设置flag
     */
    public synchronized void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public void init(Object... args) {
        // args[0] and args[1] must be prefix and name; extra is set only when a third argument
        // exists, otherwise its earlier value is kept.
        this.prefix = (String) args[0];
        this.name = (String) args[1];

        if (args.length > 2) {
            this.extra = (String) args[2];
        }
    }

    public boolean matches(StatContext context, ParamMap params) {
        // With no checker the starting result is true.
        boolean matchResult = this.checker == null ? true : this.checker.check(context);

        StatItem item = ItemRegistry.getInstance()
                .find("config_prefix" + this.prefix, "config_prefix" + name);
        if (item != null && item.getRules() != null && params != null
                && params.getMap() != null && this.rules != null) {
            List<RuleEntry> entries = item.getRules().getEntries();
            // Each parameter key needs an entry, first from the override rules, then from this
            // item's own rules, and that entry must accept the value; one missing or rejecting
            // entry makes the result false, while an empty map leaves the checker result.
            for (String key : params.getMap().keySet()) {
                RuleEntry entry = findEntry(key, entries);
                entry = (entry != null ? entry : findEntry(key, this.rules.getEntries()));

                if (!(entry != null && entry.matches(params.get(key)))) {
                    matchResult = false;
                    break;
                }
            }
        } else if (this.rules != null) {
            // Without an override the own rule set decides together with the checker; with no
            // rules only the checker counts.
            matchResult = matchResult && this.rules.matches(params);
        }

        return matchResult;
    }

    public void clearKey() {
        this.cachedKey = null;
    }

    public String getPrefix() {
        return prefix;
    }

    @Override
    public void reset() {
        prefix = null;
        name = null;
        extra = null;
        enabled = false;
        checker = null;
        rules = null;
        cachedKey = null;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        StatItem other = (StatItem) obj;
        if (extra == null) {
            if (other.extra != null) {
                return false;
            }
        } else if (!extra.equals(other.extra)) {
            return false;
        }
        if (prefix == null) {
            if (other.prefix != null) {
                return false;
            }
        } else if (!prefix.equals(other.prefix)) {
            return false;
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    public ConfigChecker getChecker() {
        return checker;
    }

    public RuleSet getRules() {
        return rules;
    }

    /**
     * 如果有flag,则优先处理flag。
     * 对于 "1":  直接 true，表示开启,对于 “0“； 直接表示false,表示禁用，其他情况则直接返回 enable值
     */
    public synchronized boolean isEnabled() {
        // A flag of "1" or "0" decides outright; any other flag, including null, falls back to
        // enabled.
        if ("1".equalsIgnoreCase(flag)) {
            return true;
        } else if ("0".equalsIgnoreCase(flag)) {
            return false;
        }

        return this.enabled;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal items share a hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((extra == null) ? 0 : extra.hashCode());
        result = prime * result + ((prefix == null) ? 0 : prefix.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }
}
