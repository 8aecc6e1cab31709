// Stand-in for the Baidu ad service's reward video (the service is not rebuilt here): no network; an
// id made of digits fills, and a shown video is watched to the end. Callbacks come on the main looper.
package com.baidu.mobads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class RewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean confirmDownload) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adPlaceId.matches("\\d+")) {
                    Log.i("Mobads", "reward video fill " + adPlaceId);
                    ready = true;
                    listener.onVideoDownloadSuccess();
                } else {
                    Log.w("Mobads", "reward video refused " + adPlaceId);
                    listener.onAdFailed("no fill for " + adPlaceId);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.playCompletion();
                listener.onAdClose(1.0f);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onAdClose(float percentage);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();
    }
}
