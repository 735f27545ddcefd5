// Stand-in for the HUAWEI ID sign-in service (not rebuilt): gives the sign-in service for a context.
package com.huawei.hms.support.hwid;

import android.content.Context;

import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    public static HuaweiIdAuthService getService(Context context, HuaweiIdAuthParams params) {
        // The params are ignored here, unlike the real service.
        return new HuaweiIdAuthService(context);
    }
}
