/*
 * Robolectric checks of BaiduSDK's static ad calls, run against the stub ad classes, where ids
 * made of digits fill and others are refused. Each test launches AppActivity, makes the calls,
 * then reads the frame's children or the logged lines. Stub callbacks are posted to the main
 * looper, so it is idled before such reads.
 */
package com.rentetor.dbxgs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduSDKTest {
    private RelativeLayout frame;

    @Before
    public void launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals("com.rentetor.dbxgs", activity.getPackageName());
        frame = activity.getFrame();
        // The field is static and survives between tests, so each test starts with no reward
        // video.
        BaiduSDK.mRewardVideoAd = null;
        BaiduSDK.setRewardID("7191429", "");
    }

    private static List<String> logged(String tag) {
        // Running every posted task first lets the stubs' callbacks log before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> script() {
        return logged("Cocos2dxJavascriptJavaBridge");
    }

    @Test
    public void showBannerTwiceKeepsOneBannerAtTheBottomAndHideBannerEmptiesTheFrame() {
        BaiduSDK.showBanner();
        BaiduSDK.showBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, frame.getChildCount());
        AdView banner = (AdView) frame.getChildAt(0);
        // The banner's bottom edge is expected 50 pixels above the frame's bottom edge.
        assertEquals(frame.getHeight() - 50, banner.getBottom());
        BaiduSDK.hideBanner();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void feedShowsAndHidesTheBanner() {
        BaiduSDK.showFeed();
        assertEquals(1, frame.getChildCount());
        BaiduSDK.hideFeed();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void loadedRewardVideoWatchedToTheEndReportsSuccess() {
        BaiduSDK.loadRewardAd();
        // The stub posts its load answer, and idling here sets the video ready; without it, show
        // would find nothing loaded.
        shadowOf(Looper.getMainLooper()).idle();
        BaiduSDK.showRewardAd();
        assertEquals(List.of("evalString nativeData.onWatchVideoSuc()"), script());
    }

    @Test
    public void showingRewardVideoWithNothingLoadedReportsFailure() {
        // No load came first, so the stub's show does nothing, yet one failure line is still
        // expected.
        BaiduSDK.showRewardAd();
        assertEquals(List.of("evalString nativeData.onWatchVideoFail()"), script());
    }

    @Test
    public void refusedRewardVideoIsTriedTwentyTimesThenReportsFailureOnce() {
        BaiduSDK.setRewardID("refused", "");
        BaiduSDK.loadRewardAd();
        // The stub refuses the non-digit id on every try, so twenty load log lines are expected
        // before one failure.
        assertEquals(20, logged("BaiduSDK").stream().filter(m -> m.startsWith("加载视频激励")).count());
        assertEquals(List.of("evalString nativeData.onWatchVideoFail()"), script());
    }

    @Test
    public void interstitialLoadsFirstThenPresentsAndIsReloadedAfterDismissal() {
        // The first call only loads. Each later call shows the ready ad, which the stub presents
        // and dismisses at once, and the dismissal starts a new load.
        BaiduSDK.loadInteractionAd();
        assertEquals(List.of("onAdReady"), logged("InterstitialAd"));
        BaiduSDK.loadInteractionAd();
        assertEquals(List.of("onAdReady", "onAdPresent", "onAdDismissed", "onAdReady"), logged("InterstitialAd"));
        BaiduSDK.loadInteractionAd();
        assertEquals(List.of("onAdReady", "onAdPresent", "onAdDismissed", "onAdReady", "onAdPresent", "onAdDismissed", "onAdReady"),
                logged("InterstitialAd"));
    }
}
