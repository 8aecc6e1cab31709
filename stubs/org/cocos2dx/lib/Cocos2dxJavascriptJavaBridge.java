// Stand-in for the Cocos2d-x JavaScript bridge: no game script runs here, so the line that the script
// would evaluate is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Returns nothing here; in Cocos2d-x, evalString is native and returns an int.
     */
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString " + value);
    }
}
