// Stand-in for the HUAWEI app market's JOS client (not rebuilt): logs its init.
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient {
    public void init() {
        Log.i("JosAppsClient", "init");
    }
}
