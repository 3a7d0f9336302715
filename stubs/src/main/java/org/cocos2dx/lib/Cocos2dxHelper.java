// Stand-in for the Cocos2d-x engine's org.cocos2dx.lib.Cocos2dxHelper (the engine is not served by any registry here):
// only what GCenterHelper calls. There is no GL thread without the engine, so the task runs at once on the caller's thread.
package org.cocos2dx.lib;

public class Cocos2dxHelper {

    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
