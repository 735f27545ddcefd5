// Stand-in for the HUAWEI Ads SDK (an ad service, not rebuilt): logs its init.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class HwAds {
    public static void init(Context context) {
        Log.i("HwAds", "init");
    }
}
