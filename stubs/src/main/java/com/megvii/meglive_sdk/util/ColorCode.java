// Stand-in for the Megvii MegLive face SDK's com.megvii.meglive_sdk.util.ColorCode (not served by any registry here):
// the colours the colourful liveness check flashes, by index.
package com.megvii.meglive_sdk.util;

public enum ColorCode {
    RED(0xFFFF0000), GREEN(0xFF00FF00), BLUE(0xFF0000FF);

    public final int color;

    ColorCode(int color) {
        this.color = color;
    }

    public static ColorCode fromIndex(int index) {
        return values()[index];
    }
}
