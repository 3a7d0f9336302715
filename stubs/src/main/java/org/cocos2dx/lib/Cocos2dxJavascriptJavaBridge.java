// Stand-in for the Cocos2d-x engine's org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge (not served by any registry here):
// evalString keeps every script the game's JavaScript would receive in SCRIPTS, in order, and prints it.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {

    /** The scripts evaluated so far, oldest first; a run or a test reads (and may clear) it. */
    public static final List<String> SCRIPTS = Collections.synchronizedList(new ArrayList<String>());

    public static void evalString(String script) {
        SCRIPTS.add(script);
        System.out.println("[cocos evalString] " + script);
    }
}
