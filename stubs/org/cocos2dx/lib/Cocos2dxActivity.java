// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): its GL thread is the
// main looper, where runOnGLThread queues the task.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Adds nothing to Activity, unlike Cocos2d-x, whose onCreate loads the native engine and sets a GL
 * view as the content.
 */
public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
