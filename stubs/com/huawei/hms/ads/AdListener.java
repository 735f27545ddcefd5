// Stand-in for the HUAWEI Ads listener (an ad service, not rebuilt): each callback does nothing.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdLeave() {
    }
}
