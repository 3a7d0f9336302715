// Stand-in for the iclicash ad SDK's in-app browser (com.iclicash.advlib, not served by any registry here):
// getAiclkDpIntent builds the VIEW intent that opens the ad SDK's deep link.
package com.iclicash.advlib.ui.front;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ADBrowser {

    public static Intent getAiclkDpIntent(Context context, String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }
}
