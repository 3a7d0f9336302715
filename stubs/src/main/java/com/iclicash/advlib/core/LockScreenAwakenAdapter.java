// Stand-in for the iclicash ad SDK's lock-screen ad switch (com.iclicash.advlib, not served by any registry here):
// takes the host's config, which says whether lock-screen ads may be requested and clicked; no lock-screen ads are shown.
package com.iclicash.advlib.core;

import android.os.Bundle;

public class LockScreenAwakenAdapter {

    public interface ILockScreenAwaken {
        boolean isForbidRequest();

        boolean isForbidClick();

        Bundle extraBundle();
    }

    public static void setLockScreenAwakenConfig(ILockScreenAwaken awaken) {
    }
}
