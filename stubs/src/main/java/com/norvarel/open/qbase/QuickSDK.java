// Stand-in for the maker's base SDK entry com.norvarel.open.qbase.QuickSDK (not served by any registry here):
// init keeps the application and its provider and starts the device-id module (InnoMainHelper).
package com.norvarel.open.qbase;

import android.content.Context;

import com.norvarel.open.qbase.inno.InnoMainHelper;

public class QuickSDK {

    private static boolean debug;
    private static Context context;
    private static IAllSparkProvider provider;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void init(Context ctx, IAllSparkProvider allSparkProvider) {
        context = ctx.getApplicationContext();
        provider = allSparkProvider;
        InnoMainHelper.init(context);
    }
}
