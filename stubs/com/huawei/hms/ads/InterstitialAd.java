// Stand-in for the HUAWEI Ads interstitial (an ad service, not rebuilt): a load succeeds unless a test's own call
// fails the next one, a loaded ad shows once; callbacks come later on the main thread.
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener();
    private boolean loaded;
    private static boolean failNextLoad;

    /** For tests only: the next load fails, as on a brief network loss. */
    public static void failNextLoad() {
        failNextLoad = true;
    }

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam adParam) {
        main.post(() -> {
            if (failNextLoad) {
                failNextLoad = false;
                listener.onAdFailed(2);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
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
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
