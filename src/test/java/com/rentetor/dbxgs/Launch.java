/*
 * Drives the app by hand as a JUnit test. Every Log call is echoed to standard output, and each
 * requested call runs in order with the main looper idled after it. The frame's size and children
 * are printed last.
 */
package com.rentetor.dbxgs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The start: launches AppActivity, then makes the game script's calls given in -Dcalls, each a
 * BaiduSDK static method name and its String arguments, called by reflection as the script does.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("started " + activity.getPackageName());
        // Calls split on semicolons with any spaces around them, so "showBanner; loadRewardAd"
        // gives two calls; an unset property gives one empty call, which is skipped.
        for (String call : System.getProperty("calls", "").trim().split("\\s*;\\s*")) {
            if (call.isEmpty()) {
                continue;
            }
            String[] words = call.split(" +");
            // Each word after the name is a String argument, so "setRewardID 7191429 x" looks up
            // setRewardID(String, String).
            Class<?>[] types = new Class<?>[words.length - 1];
            Arrays.fill(types, String.class);
            System.out.println("call " + call);
            // The receiver is null because the methods are static; an unknown name or a wrong
            // argument count throws and ends the run.
            BaiduSDK.class.getMethod(words[0], types).invoke(null, (Object[]) Arrays.copyOfRange(words, 1, words.length));
            shadowOf(Looper.getMainLooper()).idle();
        }
        RelativeLayout frame = activity.getFrame();
        System.out.println("frame " + frame.getWidth() + "x" + frame.getHeight() + " holds " + frame.getChildCount());
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            System.out.println("  " + child.getClass().getName() + " from y " + child.getTop() + " to " + child.getBottom());
        }
    }
}
