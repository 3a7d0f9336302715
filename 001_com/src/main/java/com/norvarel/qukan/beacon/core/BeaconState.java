/*
 * Holds one package-private static flag, false until it is set.
 */
package com.norvarel.qukan.beacon.core;

final class BeaconState {
    static boolean enabled = false;
}
