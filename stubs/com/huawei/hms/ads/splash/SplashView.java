// Stand-in for the HUAWEI Ads splash view (an ad service, not rebuilt).
package com.huawei.hms.ads.splash;

public class SplashView {
    public void pauseView() {
    }

    public void resumeView() {
    }

    public void destroyView() {
    }
}
