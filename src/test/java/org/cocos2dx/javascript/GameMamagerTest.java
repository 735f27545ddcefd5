/*
 * Checks GameMamager's rewarded video, interstitial, banner, toast and lifecycle through its
 * static calls, with ad answers posted on the main looper. Each test starts with one rewarded and
 * one interstitial ad already loaded during setup. The JavaScript calls are read as log entries
 * under the BRIDGE tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.reward.RewardAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.FutureTask;

public class GameMamagerTest extends AppTestBase {
    private static final String BRIDGE = "Cocos2dxJavascriptJavaBridge";

    @Test
    public void rewardedVideoPlaysRewardsAndLoadsTheNext() {
        GameMamager.showRewardedVideo();
        idle();
        assertEquals(1, timesLogged(BRIDGE, "cc['NativeBridge'].playVideoCall(1)"));
        // Two loads: one during setup, and one started after this video closed.
        assertEquals(2, timesPrinted("---------ad---------onRewardAdLoaded:"));
    }

    @Test
    public void rewardedVideoNotLoadedAgainUntilTheNextLoadEnds() {
        GameMamager.showRewardedVideo();
        // Runs the posted show, which ends with the close, but leaves the next load queued, so the
        // second call finds nothing loaded and gets the not-ready toast instead of a second open.
        shadowOf(Looper.getMainLooper()).runOneTask();
        GameMamager.showRewardedVideo();
        assertEquals("视频广告尚未准备,请稍后再试。", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(1, timesPrinted("---------ad---------onRewardAdOpened:"));
    }

    @Test
    public void rewardedVideoLoadsAgainAfterAFailedLoad() {
        // The load after the first video fails, so the second call finds nothing loaded; the third
        // call still plays, so the failed load is expected to be retried.
        RewardAd.failNextLoad();
        GameMamager.showRewardedVideo();
        idle();
        GameMamager.showRewardedVideo();
        idle();
        assertEquals(1, timesPrinted("---------ad---------onRewardAdFailedToLoad:"));
        GameMamager.showRewardedVideo();
        idle();
        assertEquals(2, timesLogged(BRIDGE, "cc['NativeBridge'].playVideoCall(1)"));
    }

    @Test
    public void rewardedVideoClosedBeforeItsEndSendsZero() {
        // An open followed by a close, with no completion or reward in between, must send
        // playVideoCall(0).
        GameMamager.getInstance().onRewardAdOpened();
        GameMamager.getInstance().onRewardAdClosed();
        assertEquals(1, timesLogged(BRIDGE, "cc['NativeBridge'].playVideoCall(0)"));
    }

    @Test
    public void interstitialShowsOnceAndLoadsTheNextOnClose() {
        GameMamager.showInterstitial();
        // show() clears loaded at once, so this call comes before the first ad's posted open and
        // close and gets the "did not load" toast.
        GameMamager.showInterstitial();
        assertEquals("---------ad---------showInterstitial:Ad did not load", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(1, timesPrinted("loadInterstitialAd onAdOpened"));
        assertEquals(3, timesPrinted("loadInterstitialAd onAdLoaded"));
        GameMamager.showInterstitial();
        idle();
        assertEquals(2, timesPrinted("loadInterstitialAd onAdClosed"));
    }

    @Test
    public void interstitialAskedFromTheScriptThreadAfterAFailedLoad() throws Exception {
        InterstitialAd.failNextLoad();
        GameMamager.showInterstitial();
        idle();
        // Runs the call on a separate thread; get() waits for it and rethrows anything it threw.
        FutureTask<Void> script = new FutureTask<>(GameMamager::showInterstitial, null);
        new Thread(script).start();
        script.get();
        idle();
        assertEquals("---------ad---------showInterstitial:Ad did not load", ShadowToast.getTextOfLatestToast());
        GameMamager.showInterstitial();
        idle();
        assertEquals(2, timesPrinted("loadInterstitialAd onAdOpened"));
    }

    @Test
    public void bannerShowsAndHidesEachTime() {
        // Loops twice to check that showing again after a hide still works.
        for (int i = 0; i < 2; i++) {
            GameMamager.showBannerAd();
            assertEquals(View.VISIBLE, bannerLayout().getVisibility());
            GameMamager.hideBannerAd();
            assertEquals(View.INVISIBLE, bannerLayout().getVisibility());
        }
    }

    @Test
    public void toastShowsTheText() {
        GameMamager.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifecyclePassesWithNoSplashView() {
        // Must run through destroy without an exception while no splash view exists; the two
        // pauses hide the float window twice.
        controller.pause().stop().restart().start().resume().pause().stop().destroy();
        assertEquals(2, timesLogged("BuoyClient", "hideFloatWindow"));
    }
}
