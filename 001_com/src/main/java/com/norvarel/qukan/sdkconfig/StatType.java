/*
 * Statistic kinds, each paired with a fixed integer code from getValue: STAT is 0, COUNTER is 1.
 */
package com.norvarel.qukan.sdkconfig;

/**
 * 统计类型：STAT 为登记在 ItemRegistry 中的常驻配置项，其余为临时项
 */
public enum StatType {
    STAT(0),
    COUNTER(1);

    private final int value;

    StatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
