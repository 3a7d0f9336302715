package com.norvarel.qukan.sdkconfig.pool;

/**
 * 可被 CacheManager 复用的对象
 */
public interface Recyclable {
    /** 取出时以参数初始化 */
    void init(Object... args);

    /** 归还时清空状态 */
    void reset();
}
