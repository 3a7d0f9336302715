package com.quaveza.gcenter.hotfix.provider;

import com.norvarel.open.webcache.IH5CacheProvider;

/**
 * H5 缓存服务(IH5CacheProvider)，由 GCenterSDK 注册到 QKServiceManager
 */
public class WebCacheProvider implements IH5CacheProvider {
}
