// Stand-in for the HMS analytics reporter (not rebuilt): logs each buoy event.
package com.huawei.hms.support.hianalytics;

import android.content.Context;
import android.util.Log;

public class HiAnalyticsUtil {
    private static final HiAnalyticsUtil INSTANCE = new HiAnalyticsUtil();

    public static HiAnalyticsUtil getInstance() {
        return INSTANCE;
    }

    public void onBuoyEvent(Context context, String key, String value) {
        Log.i("HiAnalyticsUtil", "onBuoyEvent " + context + " " + key + " " + value);
    }
}
