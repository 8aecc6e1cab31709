// Stand-in for the Baidu ad service's banner (the service is not rebuilt here): no network; a blue
// strip naming the placement id shows, and an id made of digits fills, answered on the main looper.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.Collections;

public class AdView extends android.widget.RelativeLayout {
    private AdViewListener listener;

    public AdView(Context context, final String adPlaceId) {
        super(context);
        TextView text = new TextView(context);
        text.setText("Ad " + adPlaceId);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, 150));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (adPlaceId.matches("\\d+")) {
                    Log.i("Mobads", "banner fill " + adPlaceId);
                    listener.onAdReady(AdView.this);
                    listener.onAdShow(new JSONObject(Collections.singletonMap("adPlaceId", adPlaceId)));
                } else {
                    Log.w("Mobads", "banner refused " + adPlaceId);
                    listener.onAdFailed("no fill for " + adPlaceId);
                }
            }
        });
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
