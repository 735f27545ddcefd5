// Stand-in for the HUAWEI ID sign-in service (not rebuilt): the sign-in screen's intent, and a sign-out that succeeds.
package com.huawei.hms.support.hwid.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.b.a.Task;

public class HuaweiIdAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.support.hwid.SIGN_IN";

    private final Context context;

    public HuaweiIdAuthService(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    public Task<Void> signOut() {
        return Task.endLater(null, null);
    }
}
