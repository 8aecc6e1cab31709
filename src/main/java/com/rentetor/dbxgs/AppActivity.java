/*
 * Hosts the game on one screen: a full-window RelativeLayout becomes the content view and is
 * shared through getFrame, and only then is BaiduSDK started with this activity.
 */
package com.rentetor.dbxgs;

import android.os.Bundle;
import android.widget.RelativeLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    private RelativeLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame covers the whole window, so ALIGN_PARENT_BOTTOM puts a banner at its bottom.
        frame = new RelativeLayout(this);
        setContentView(frame);
        new BaiduSDK().init(this);
    }

    public RelativeLayout getFrame() {
        return frame;
    }
}
