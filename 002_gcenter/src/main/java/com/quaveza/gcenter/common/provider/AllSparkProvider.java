package com.quaveza.gcenter.common.provider;

import com.norvarel.open.qbase.IAllSparkProvider;

/**
 * QuickSDK 的宿主 provider
 */
public class AllSparkProvider implements IAllSparkProvider {
}
