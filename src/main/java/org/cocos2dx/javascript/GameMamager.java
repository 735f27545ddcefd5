/*
 * Connects a Cocos2d-x game activity to Huawei Mobile Services ads (rewarded video, a bottom
 * banner and interstitials) and sets up a Huawei ID sign-in service, all through one lazily
 * created shared instance. init must run first with the AppActivity, because every later call
 * reads mainActivity from the instance and casts it to AppActivity. The static show and hide
 * helpers post their work to the UI thread. Ad listener callbacks set the rewarded-video flags and
 * reload ads. When a rewarded video closes, its completion flag decides whether playVideoCall(1)
 * or playVideoCall(0) is evaluated in the game's JavaScript on the GL thread.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdListener;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also acts as the RewardAdListener for the rewarded ad created in init, so the reward callbacks
 * below run on this instance.
 */
public class GameMamager implements RewardAdListener {
    private static final String APP_ID="YOUR_APP_ID";
    //tools-rewarded video ad
    private static final String AD_VIDEO_ID="YOUR_AD_VIDEO_ID";
    //tools-banner ad
    private static final String AD_BANNER_ID="YOUR_AD_BANNER_ID";
    //tools-interstitial ad
    private static final String AD_INTERSTITIAL_ID="YOUR_AD_INTERSTITIAL_ID";

    /**
     * Created on the first getInstance call and reused afterwards; the static helpers reach all
     * state through it.
     */
    private static GameMamager mInstance;
    /**
     * Null until init runs, so any ad, toast or banner method called before init fails on this
     * field.
     */
    private Context mainActivity=null;
    /**
     * Built in init from authParams, which request an ID token on top of the default sign-in
     * parameters.
     */
    public static HuaweiIdAuthService service;

    private RewardAd rewardedVideoAd;
    /**
     * Set true only by onRewardAdCompleted and cleared at show, open and start; onRewardAdClosed
     * reads it to choose the result sent to the game.
     */
    private static boolean isVideoCompleted = false;
    private static boolean isVideoRewarded = false;
    private static boolean isVideoClose = false;
    //banner
    private BannerView topBannerView;
    /**
     * Added once to the activity's content and then only shown or hidden, never removed or
     * rebuilt.
     */
    private LinearLayout bannerLayout;
    //yingyongkaijiguanggao
    private SplashView splashView;

    //huaweiID
    private static HuaweiIdAuthParams authParams;
    private Timer mTimer = new Timer();

    /**
     * Not synchronized, so the first call should come from a single thread, as init does.
     */
    public static GameMamager getInstance() {
        if (mInstance == null) {
            mInstance = new GameMamager();
        }
        return mInstance;
    }

    /**
     * The order matters: the SDK is initialised before any ad object is created, and the rewarded
     * listener is attached before the first load so that load callbacks reach this instance.
     */
    public void init(Context obj) {
        mainActivity = obj;
        System.out.println("---------ad---------init APP_ID:"+APP_ID);
        System.out.println("---------ad---------init AD_VIDEO_ID:"+AD_VIDEO_ID);
        System.out.println("---------ad---------init AD_BANNER_ID:"+AD_BANNER_ID);
        System.out.println("---------ad---------init AD_INTERSTITIAL_ID:"+AD_INTERSTITIAL_ID);
        HwAds.init(mainActivity);

        //init huaweiID
        authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .createParams();
        service = HuaweiIdAuthManager.getService(mainActivity, authParams);

        rewardedVideoAd = new RewardAd(mainActivity, AD_VIDEO_ID);
        // Registering before loadRewardedVideoAd ensures onRewardAdLoaded and
        // onRewardAdFailedToLoad are delivered for the very first load.
        rewardedVideoAd.setRewardAdListener(this);
        loadRewardedVideoAd();
        //init banner
        loadBannerAd();
        //init insterstitial
        loadInterstitialAd();
    }

    /**
     * Only logs; nothing else in the shown code calls it.
     */
    private void jump() {
        System.out.println("---------ad--------jump hasPaused: ");
    }

    //charping
    private InterstitialAd interstitialAd;

    /**
     * The field initializer runs when the instance is constructed, so this listener exists before
     * init calls loadInterstitialAd, and every new InterstitialAd reuses it.
     */
    private AdListener adListenerToInterstitial = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            System.out.println("---------ad--------loadInterstitialAd onAdLoaded:Ad loaded");
        }

        @Override
        public void onAdFailed(int errorCode) {
            System.out.println("---------ad---------loadInterstitialAd onAdFailed:Ad load failed with error code: " + errorCode);
        }

        // Reloading on close means the next showInterstitial normally finds a fresh, loaded ad.
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Load a new interstitial ad when the ad is closed.
            loadInterstitialAd();
            System.out.println("---------ad---------loadInterstitialAd onAdClosed:Ad closed");
        }

        @Override
        public void onAdClicked() {
            System.out.println("---------ad---------loadInterstitialAd onAdClicked:onAdClicked");
            super.onAdClicked();
        }

        @Override
        public void onAdOpened() {
            System.out.println("---------ad---------loadInterstitialAd onAdOpened:onAdOpened");
            super.onAdOpened();
        }
    };

    //load insterstitial ad
    private void loadInterstitialAd(){
        // Create an interstitial ad object.
        interstitialAd = new InterstitialAd(mainActivity);
        // Set the ad unit ID.
        interstitialAd.setAdId(AD_INTERSTITIAL_ID);
        // Each call replaces the previous InterstitialAd in the field, so only the newest object
        // is checked and shown.
        interstitialAd.setAdListener(adListenerToInterstitial);
        // Load an interstitial ad.
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }

    // show insterstitial
    public static void showInterstitial() {
        System.out.println("---------ad---------loadRewardedVideoAd:"+getInstance().interstitialAd.isLoaded());
        ((AppActivity)getInstance().mainActivity).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An ad that is still loading counts as not ready: the user gets a toast and
                // another load is started.
                if (getInstance().interstitialAd != null && getInstance().interstitialAd.isLoaded()) {
                    getInstance().interstitialAd.show();
                } else {
                    showToast("---------ad---------showInterstitial:Ad did not load");
                    // Nothing reloads after a failed load, so a new one is requested here.
                    getInstance().loadInterstitialAd();
                }
            }
        });
    }

    //video
    public void loadRewardedVideoAd(){
        // Reuses the single RewardAd from init; it is called at init, after each close, and when a
        // show finds nothing loaded.
        System.out.println("---------ad---------loadRewardedVideoAd:"+rewardedVideoAd.isLoaded());
        rewardedVideoAd.loadAd(AD_VIDEO_ID, new AdParam.Builder().build());
    }

    /**
     * Logs, then shows a short Toast through the instance; the callers in this class invoke it
     * from UI-thread runnables.
     */
    public static void showToast(String str) {
        System.out.println("---------ad---------showToast :"+str);
        getInstance().Toast(str);
    }

    public void Toast(String str) {
        Toast.makeText(getInstance().mainActivity, str, Toast.LENGTH_SHORT).show();
    }

    //banner
    private TimerTask mTask;

    /**
     * Wraps the banner in a vertical LinearLayout and overlays it on the activity content, full
     * width and anchored to the bottom. It loads immediately but starts hidden, so ads keep
     * loading and refreshing every 60 seconds while showBannerAd and hideBannerAd only toggle
     * visibility.
     */
    public void loadBannerAd() {
        bannerLayout = new LinearLayout(mainActivity);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);

        topBannerView = new BannerView(mainActivity);
        topBannerView.setAdId(AD_BANNER_ID);
        // Starts at 360x57; adListener switches it to 1080x170 after a failed load.
        topBannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        topBannerView.setBackgroundColor(Color.WHITE);
        bannerLayout.addView(topBannerView);

        // adListener is a field initialised at construction, so it is already non-null when init
        // reaches this call.
        topBannerView.setAdListener(adListener);
        // Set ad refresh interval to 60 seconds.
        topBannerView.setBannerRefresh(60);
        // Construct an ad request object.
        AdParam adParam = new AdParam.Builder().build();
        // Load a banner ad.
        topBannerView.loadAd(adParam);

        // mainActivity must be an AppActivity here and in every static helper below; any other
        // Context passed to init makes these casts throw.
        AppActivity activity = (AppActivity)mainActivity;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // addContentView places the layout above the existing game view rather than replacing it.
        activity.addContentView(bannerLayout, params);

        // INVISIBLE rather than GONE, so the banner keeps its layout space while hidden.
        bannerLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Visibility is changed inside runOnUiThread because views may only be touched on the UI
     * thread.
     */
    public static void showBannerAd(){
        AppActivity activity = (AppActivity)getInstance().mainActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("---------ad---------showBannerAd:");
                getInstance().bannerLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void hideBannerAd(){
        System.out.println("---------ad---------hideBannerAd");
        AppActivity activity = (AppActivity) getInstance().mainActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().bannerLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The flags are reset on the caller's thread before the UI work is posted, so a completion
     * from an earlier video cannot carry over into this one.
     */
    public static void showRewardedVideo(){
        getInstance().isVideoRewarded = false;
        getInstance().isVideoClose = false;
        getInstance().isVideoCompleted = false;
        AppActivity act = (AppActivity)getInstance().mainActivity;
        System.out.println("---------ad---------showRewardedVideo:"+act);
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("---------ad---------showRewardedVideo run :"+getInstance().rewardedVideoAd.isLoaded());
                // When nothing is loaded, the user is shown a toast and a reload is requested; the
                // game gets no playVideoCall for this attempt.
                if(getInstance().rewardedVideoAd.isLoaded()){
                    getInstance().isVideoClose = false;
                    getInstance().rewardedVideoAd.show();
                }else{
                    showToast("视频广告尚未准备,请稍后再试。");
                    // Nothing reloads after a failed load, so a new one is requested here.
                    getInstance().loadRewardedVideoAd();
                }
            }
        });
    }

    /**
     * Only logs; the result passed to the game comes from isVideoCompleted, not from the Reward.
     */
    @Override
    public void onRewarded(Reward reward) {
        System.out.println("---------ad---------onRewarded:"+reward);
    }

    /**
     * The next ad is loaded right away, then the result is sent to the game. For example, a video
     * watched to the end has run onRewardAdCompleted, so playVideoCall(1) is sent; a video closed
     * early keeps the false set by open or start, so playVideoCall(0) is sent.
     */
    @Override
    public void onRewardAdClosed() {
        System.out.println("---------ad---------onRewardedVideoAdClosed:"+getInstance().isVideoCompleted);
        GameMamager.getInstance().isVideoClose = true;
        loadRewardedVideoAd();

        AppActivity act = (AppActivity)getInstance().mainActivity;
        System.out.println("---------ad---------onRewardedVideoAdClosed:"+act);
        // Script evaluation is posted to the GL thread, where the Cocos2d-x JavaScript engine
        // runs.
        act.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("---------ad---------onRewardedVideoAdClosed run22222222222222"+getInstance().isVideoCompleted);
                String str = (getInstance().isVideoCompleted)?"cc['NativeBridge'].playVideoCall(1)" : "cc['NativeBridge'].playVideoCall(0)";
                org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.evalString(str);
            }
        });
    }

    /**
     * Only logs; another load happens only after a close or when showRewardedVideo finds no loaded
     * ad.
     */
    @Override
    public void onRewardAdFailedToLoad(int i) {
        System.out.println("---------ad---------onRewardAdFailedToLoad:"+i);
    }

    @Override
    public void onRewardAdLeftApp() {
        System.out.println("---------ad---------onRewardAdLeftApp:");
    }

    @Override
    public void onRewardAdLoaded() {
        System.out.println("---------ad---------onRewardAdLoaded:");
    }

    @Override
    public void onRewardAdOpened() {
        // Cleared here and again at start, so only a completion reported after playback begins
        // counts.
        getInstance().isVideoCompleted = false;
        System.out.println("---------ad---------onRewardAdOpened:");
    }

    @Override
    public void onRewardAdCompleted() {
        System.out.println("---------ad---------onRewardAdCompleted:");
        getInstance().isVideoCompleted = true;
    }

    @Override
    public void onRewardAdStarted() {
        getInstance().isVideoCompleted = false;
        System.out.println("---------ad---------onRewardAdStarted:");
    }

    /**
     * Banner listener, also created at construction time, before loadBannerAd uses it.
     */
    private AdListener adListener =
            new AdListener() {
                @Override
                public void onAdLoaded() {
                    System.out.println("---------ad---------Ad loaded.");
                }

                @Override
                public void onAdFailed(int errorCode) {
                    System.out.println("---------ad---------" + String.format(Locale.ROOT, "Ad failed to load with error code %d.", errorCode));
                    // Only changes the size; no new load is requested here, so the next load comes
                    // from the banner's refresh.
                    topBannerView.setBannerAdSize(new BannerAdSize(1080, 170));
                }

                @Override
                public void onAdOpened() {
                    System.out.println("---------ad---------" + String.format("Ad opened "));
                }

                @Override
                public void onAdClicked() {
                    System.out.println("---------ad---------Ad clicked");
                }

                @Override
                public void onAdLeave() {
                    System.out.println("---------ad---------Ad Leave");
                }

                @Override
                public void onAdClosed() {
                    System.out.println("---------ad---------Ad closed");
                }
            };

    /**
     * Each of these lifecycle forwarders does nothing while splashView is null.
     */
    public void onPauses(){
        if (splashView != null) {
            splashView.pauseView();
        }
    }

    public void onResumes(){
        if (splashView != null) {
            splashView.resumeView();
        }
    }

    public void onDestroys(){
        if (splashView != null) {
            splashView.destroyView();
        }
    }

    public void onRestarts(){

    }

    /**
     * Only logs; the sign-in service created in init is not used here.
     */
    public static void showSignIn() {
        System.out.println("---------ad---------showSignIn");
    }
}
