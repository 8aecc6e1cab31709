// Stand-in for the Baidu ad service's interstitial (the service is not rebuilt here): no network; an
// id made of digits fills, and a shown ad is closed at once. Callbacks come on the main looper.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adPlaceId.matches("\\d+")) {
                    Log.i("Mobads", "interstitial fill " + adPlaceId);
                    ready = true;
                    listener.onAdReady();
                } else {
                    Log.w("Mobads", "interstitial refused " + adPlaceId);
                    listener.onAdFailed("no fill for " + adPlaceId);
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdPresent();
                listener.onAdDismissed();
            }
        });
    }
}
