// Stand-in for the HUAWEI Ads banner (an ad service, not rebuilt): a plain view whose load always succeeds,
// answered later on the main thread.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends View {
    private AdListener listener = new AdListener();

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setBannerRefresh(long seconds) {
    }

    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }
}
