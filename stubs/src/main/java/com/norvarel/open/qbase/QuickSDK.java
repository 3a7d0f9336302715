// Stand-in for the maker's base SDK entry com.norvarel.open.qbase.QuickSDK (not served by any registry here):
// init starts the device-id module (InnoMainHelper).
package com.norvarel.open.qbase;

import android.content.Context;

import com.norvarel.open.qbase.inno.InnoMainHelper;

public class QuickSDK {

    public static void setDebug(boolean isDebug) {
    }

    public static void init(Context ctx, IAllSparkProvider allSparkProvider) {
        InnoMainHelper.init(ctx.getApplicationContext());
    }
}
