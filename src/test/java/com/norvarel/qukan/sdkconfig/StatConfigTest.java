/*
 * Robolectric tests for three parts of the stat config: rule matching on a StatItem, including the
 * override through ItemRegistry; ModelCache loading entries through the CacheManager pool and
 * handing them back on reset; and a StatParcel round trip through an Android Parcel. ItemRegistry
 * is a process-wide singleton, so each test that adds an item removes it in a finally block.
 * Without that removal, the item would still affect later tests in the same sandbox.
 */
package com.norvarel.qukan.sdkconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.norvarel.qukan.sdkconfig.pool.CacheManager;
import com.norvarel.qukan.sdkconfig.rule.RuleEntry;
import com.norvarel.qukan.sdkconfig.rule.StatContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatConfigTest {

    /**
     * Builds a one-entry ParamMap over a modifiable HashMap copy of the pair, since
     * Collections.singletonMap itself cannot be changed.
     */
    private static ParamMap params(String key, String value) {
        return new ParamMap(new HashMap<>(Collections.singletonMap(key, value)));
    }

    @Test
    public void matchesRulesAndRegistryOverride() {
        // The item's only rule needs "version" to match 1\.\d+, so "1.2" passes and "2.0" fails. A
        // map with no "version" key also fails.
        StatItem item = new StatItem("pre", "item", new RuleSet(new RuleEntry("version", "1\\.\\d+")), null, true);
        assertTrue(item.matches(null, params("version", "1.2")));
        assertFalse(item.matches(null, params("version", "2.0")));
        assertFalse(item.matches(null, params("os", "android")));

        // an item registered under the "config_prefix" names overrides the rules of the same key
        StatItem override = new SimpleStatItem("config_prefixpre", "config_prefixitem",
                new RuleSet(new RuleEntry("version", "2\\..*")));
        // While this item is registered under the prefixed names, matching on the original item
        // follows the override's 2\..* rule instead of its own.
        ItemRegistry.getInstance().add(override);
        try {
            assertTrue(item.matches(null, params("version", "2.0")));
            assertFalse(item.matches(null, params("version", "1.2")));
        } finally {
            // Removing it restores the item's own rule for any later test.
            ItemRegistry.getInstance().remove(override);
        }
    }

    @Test
    public void modelCacheLoadsThroughThePoolAndRecycles() {
        ModelCache cache = new ModelCache();
        StatItem registered = new SimpleStatItem("p", "n", null);
        ItemRegistry.getInstance().add(registered);
        try {
            // Under the STAT type only the registered p/n pair loads, and an unregistered name
            // gives null.
            int stat = StatType.STAT.getValue();
            CacheItem a = cache.load(stat, "p", "n", null, CacheItem.class);
            // A second load with the same type, prefix and name returns the cached instance and
            // does not obtain a new one.
            assertSame(a, cache.load(stat, "p", "n", null, CacheItem.class));
            assertNull(cache.load(stat, "p", "unknown", null, CacheItem.class));

            // The COUNTER type loads p2/n2 even though nothing is registered under it, and it
            // keeps the extra argument.
            int counter = StatType.COUNTER.getValue();
            CacheItem b = cache.load(counter, "p2", "n2", "e", CacheItem.class);
            assertSame(b, cache.load(counter, "p2", "n2", "e", CacheItem.class));
            assertEquals("e", b.extra);
            // One entry for each distinct key loaded: p/n and p2/n2.
            assertEquals(2, cache.getAll().size());

            // reset hands the entries back to the pool and clears their fields, so b.name reads
            // null afterwards.
            cache.reset();
            assertNull(b.name);
            // The next obtain from the pool reuses one of the two recycled objects, filled with
            // the new name and a null extra.
            CacheItem reused = CacheManager.getInstance().obtain(CacheItem.class, counter, "x", "y", null);
            assertTrue(reused == a || reused == b);
            assertEquals("y", reused.name);
            assertNull(reused.extra);
        } finally {
            ItemRegistry.getInstance().remove(registered);
        }
    }

    @Test
    public void statParcelGoesThroughAParcel() {
        StatParcel parcel = new StatParcel();
        parcel.context = new StatContext();
        parcel.code = 3;
        parcel.name = "n";
        parcel.value = "v";
        parcel.extra = "e";
        parcel.params = new HashMap<>(Collections.singletonMap("k", "x"));
        Parcel p = Parcel.obtain();
        parcel.writeToParcel(p, 0);
        // The write leaves the position at the end, so it must be rewound to 0 before reading;
        // otherwise createFromParcel would read past the data.
        p.setDataPosition(0);
        StatParcel read = StatParcel.CREATOR.createFromParcel(p);
        p.recycle();
        assertNotNull(read.context);
        // code is a boxed Integer, so it is compared with Integer.valueOf and not with a primitive
        // int.
        assertEquals(Integer.valueOf(3), read.code);
        assertEquals("n", read.name);
        assertEquals("v", read.value);
        assertEquals("e", read.extra);
        assertEquals("x", read.params.get("k"));
    }
}
