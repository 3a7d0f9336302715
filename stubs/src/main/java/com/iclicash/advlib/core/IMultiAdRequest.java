// Stand-in for the iclicash ad SDK's ad request (com.iclicash.advlib, not served by any registry here); ICliFactory makes it.
package com.iclicash.advlib.core;

public interface IMultiAdRequest {

    void invokeADV(AdRequestParam param);
}
