/*
 * Connects a game's JavaScript layer to an ad library's banner, rewarded-video and interstitial
 * ads through static methods that the script side can call. init must run first. It stores the
 * activity that every other method uses to post work to the UI thread and to reach the frame that
 * hosts the banner. Ad objects and unit ids live in shared static fields, so the setters change
 * which unit the next load or show uses. Rewarded-video outcomes go back to the scripts by
 * evaluating fixed JavaScript statements on the GL thread.
 */
package com.rentetor.dbxgs;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.baidu.mobads.MobadsPermissionSettings;
import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.rentetor.dbxgs.service.SDKClass;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class BaiduSDK extends SDKClass {
    private static final String TAG = "BaiduSDK";
    /**
     * Set only by init. Every static method dereferences it, so calling any of them before init
     * throws a NullPointerException.
     */
    private static AppActivity appthis;
    /**
     * Replaced by a new instance on each load attempt, so showRewardAd always checks the most
     * recent one.
     */
    public static RewardVideoAd mRewardVideoAd;
    private static InterstitialAd mInterAd;
    private static AdView bannerView;
    private static String rewardID =  "7191429";
    private static String bannerID = "7191489";
    private static String interactionID =  "7195443";
    /**
     * Script statements evaluated to report a rewarded outcome. The success one is sent only after
     * a full play.
     */
    private static String failCall = "nativeData.onWatchVideoFail()";
    private static String sucCall = "nativeData.onWatchVideoSuc()";//视频回调

    @Override
    public void init(Context activity) {
        // Throws ClassCastException if the context passed in is not an AppActivity.
        appthis = (AppActivity) activity;

        // 传入 true 或 false 来许可或禁止对应权限
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
    }

    public static void setBannerID(String bannerID){
        Log.d(TAG,"设置BANNERID" + bannerID);
        // Affects only banners built by later showBanner calls. A banner already on screen keeps
        // the id it was created with.
        BaiduSDK.bannerID = bannerID;
    }

    public static void showBanner(){
        Log.w(TAG, "showBanner");
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each show rebuilds the banner, detaching and destroying any existing view first,
                // so repeated calls never stack two banners in the frame.
                if(bannerView != null ) {
                    appthis.getFrame().removeView(bannerView);
                    bannerView.destroy();
                }
                bannerView = new AdView(appthis, bannerID);
                bannerView.setListener(new AdViewListener() {
                    @Override
                    public void onAdSwitch() {
                        Log.w(TAG, "onAdSwitch");
                    }

                    @Override
                    public void onAdShow(JSONObject info) {
                        Log.w(TAG, "onAdShow " + info.toString());
                    }

                    @Override
                    public void onAdReady(AdView adView) {
                        Log.w(TAG, "onAdReady " + adView);
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        Log.w("", "onAdFailed " + reason);
                    }

                    @Override
                    public void onAdClick(JSONObject info) {
                    }

                    @Override
                    public void onAdClose(JSONObject info) {
                        Log.w(TAG, "onAdClose");
                    }
                });
                if (bannerView != null && bannerView.getParent() == null) {
                    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Spans the full width and sits on the bottom edge, lifted by a bottom margin
                    // of 50 pixels.
                    adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    adParams.bottomMargin = 50;
                    appthis.getFrame().addView(bannerView, adParams);
                }
            }
        });
    }

    public static void hideBanner(){
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Acts only on an attached banner. Clearing the field lets the next showBanner
                // skip its destroy step.
                if(bannerView != null && bannerView.getParent() != null) {
                    appthis.getFrame().removeView(bannerView);
                    bannerView.destroy();
                    bannerView = null;
                    loadBannerAd();
                }
            }
        });
    }
    
    /**
     * Feed calls reuse the banner path, so showing or hiding a feed behaves exactly like the
     * banner and uses bannerID.
     */
    public static void showFeed() {
        showBanner();
    }

    public static void hideFeed(){
        hideBanner();
    }

    /**
     * The id is logged only and not stored.
     */
    public static void setFeedID(String feedID){
        Log.d(TAG,"设置信息流ID" + feedID);
    }

    /**
     * Only videoId is kept. It takes effect at the next loadRewardAd, not on an ad that is already
     * loaded.
     */
    public static void setRewardID(String videoId, String nativeId){
        Log.d(TAG,"设置激励视频id" + videoId);
        rewardID = videoId;
    }

    public static void showRewardAd(){
        Log.d(TAG,"显示视频激励" + rewardID);
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no ad, or one still loading, the script gets the failure callback at once
                // instead of waiting.
                if (mRewardVideoAd != null && mRewardVideoAd.isReady()) {
                    mRewardVideoAd.show();
                } else {
                    Log.w(TAG, "请成功加载后在进行广告展示");
                    failCallBack();
                }
            }
        });
    }

    public static void loadRewardAd(){
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starts with a budget of 20 attempts. Each onAdFailed builds a fresh ad with one
                // fewer, e.g. 20, 19, … 2, 1, and the failure at 1 reports failCallBack, so there
                // are at most 20 loads.
                tryLoadRewardAD(20);
            }
        });
    }

    private static void tryLoadRewardAD(final int retries) {
        Log.d(TAG,"加载视频激励" + rewardID);
        // The final true asks the user to confirm before an app download starts, per the trailing
        // comment.
        mRewardVideoAd = new RewardVideoAd(appthis, rewardID,
                new RewardVideoAd.RewardVideoAdListener() {
                    /**
                     * 视频播放完毕，或者中间关闭，都会执行该回调
                     * @param percentage 视频播放的进度，完整播放为1.0
                     */
                    @Override
                    public void onAdClose(float percentage) {
                        Log.i(TAG, "onAdClose" + percentage);
                        // Only a complete play (percentage 1.0) counts as success. Closing early,
                        // for example at 0.6, reports failure.
                        if(percentage == 1.0){
                            sucCallBack();
                        }
                        else{
                            failCallBack();
                        }
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        Log.i(TAG, "onAdFailed " + reason);
                        // Retries recursively with a new instance instead of reporting, until the
                        // budget reaches 1.
                        if(retries > 1){
                            tryLoadRewardAD(retries - 1);
                        }
                        else{
                            failCallBack();
                        }
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        Log.i(TAG, "onVideoDownloadSuccess,isReady=" + mRewardVideoAd.isReady());
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        Log.i(TAG, "onVideoDownloadFailed");
                    }

                    @Override
                    public void playCompletion() {
                        Log.i(TAG, "playCompletion");
                    }

                    @Override
                    public void onAdShow() {
                        Log.i(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdClick() {
                        Log.i(TAG, "onAdClick");
                    }
                }, true);//传true，表示用户点击下载应用时，会弹出提示框请用户确认后开始下载；false则点击下载后立即开始下载~
        // Loading starts after the field is assigned, so listener callbacks that read
        // mRewardVideoAd see this instance.
        mRewardVideoAd.load();
    }

    private static  void sucCallBack(){
        Log.i(TAG, "sucCallBack");
        // evalString is posted to the GL thread, where the Cocos2d-x script engine runs, since ad
        // callbacks may arrive on other threads.
        appthis.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(sucCall);
            }
        });
    }

    private static  void failCallBack(){
        Log.i(TAG, "failCallBack");
        appthis.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(failCall);
            }
        });
    }

    /**
     * Shows the interstitial if one is already ready, otherwise starts a load. A first call
     * therefore usually only loads, and a later call shows.
     */
    public static void loadInteractionAd(){
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Creates mInterAd if needed before isAdReady dereferences it.
                perloadInteractionAd();
                if (mInterAd.isAdReady()) {
                    mInterAd.showAd(appthis);
                } else {
                    mInterAd.loadAd();
                }
            }
        });
    }

    private static void loadBannerAd(){
    }

    private static void perloadInteractionAd() {
        // The interstitial is built once. After that, setInteractionID no longer changes which
        // unit it uses.
        if(mInterAd == null) {
            Log.d(TAG,"perloadInteractionAd " + interactionID);
            mInterAd = new InterstitialAd(appthis, interactionID);
            mInterAd.setListener(new InterstitialAdListener() {
                @Override
                public void onAdReady() {
                    Log.i("InterstitialAd", "onAdReady");
                }

                @Override
                public void onAdPresent() {
                    Log.i("InterstitialAd", "onAdPresent");
                }

                @Override
                public void onAdClick(InterstitialAd ad) {
                    Log.i("InterstitialAd", "onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i("InterstitialAd", "onAdDismissed");
                    // Preloads the next interstitial after dismissal so that the next
                    // loadInteractionAd can show it right away.
                    mInterAd.loadAd();
                }

                @Override
                public void onAdFailed(String reason) {
                    Log.i("InterstitialAd", "onAdFailed");
                }
            });
        }
    }

    public static void setInteractionID(String id){
        Log.d(TAG,"设置插屏ID" + id);
        // Used only if the interstitial has not been created yet.
        interactionID = id;
    }
}
