/*
 * Holds a process-wide list of StatItem objects that other code registers and looks up by prefix
 * and name; one lazily created instance is shared, and lookups scan the list in insertion order.
 */
package com.norvarel.qukan.sdkconfig;

import java.util.ArrayList;
import java.util.List;

public class ItemRegistry {

    private static ItemRegistry instance;

    public List<StatItem> items;

    private ItemRegistry(int size) {
        items = new ArrayList<>(size);
    }

    public static ItemRegistry getInstance() {
        if (instance == null) {
            instance = new ItemRegistry(3);
        }
        return instance;
    }

    /**
     * Returns the first registered item whose prefix and name both match, ignoring extra; any null
     * argument or no match gives null.
     */
    public StatItem find(String prefix, String name) {
        if (prefix != null && name != null && items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                StatItem item = items.get(i);
                if (item != null && item.getPrefix().equals(prefix)
                        && item.getName().equals(name)) {
                    return item;
                }
            }
        }
        return null;
    }

    // 放入StatItem列表（已存在则不重复加入）
    public void add(StatItem item) {
        // Duplicates are judged by StatItem.equals, which compares prefix, name and extra.
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    // 删除指定StatItem对象
    public boolean remove(StatItem item) {
        if (items.contains(item)) {
            return items.remove(item);
        }
        // Removing an item that is not present still counts as success.
        return true;
    }
}
