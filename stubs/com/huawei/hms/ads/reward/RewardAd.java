// Stand-in for the HUAWEI Ads rewarded video (an ad service, not rebuilt): a load succeeds unless a test's own
// call fails the next one, a loaded ad plays once to its end; callbacks come later on the main thread.
package com.huawei.hms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardAdListener listener;
    private boolean loaded;
    private static boolean failNextLoad;

    /** For tests only: the next load fails, as on a brief network loss. */
    public static void failNextLoad() {
        failNextLoad = true;
    }

    public RewardAd(Context context, String adId) {
    }

    public void setRewardAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adId, AdParam adParam) {
        main.post(() -> {
            if (failNextLoad) {
                failNextLoad = false;
                listener.onRewardAdFailedToLoad(2);
                return;
            }
            loaded = true;
            listener.onRewardAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        main.post(() -> {
            listener.onRewardAdOpened();
            listener.onRewardAdStarted();
            listener.onRewardAdCompleted();
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        });
    }
}
