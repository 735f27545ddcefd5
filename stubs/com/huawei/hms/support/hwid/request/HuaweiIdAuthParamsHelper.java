// Stand-in for the HUAWEI ID parameter builder (not rebuilt): the stand-in sign-in issues no ID token, so the
// parameters pass through unchanged.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParamsHelper {
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        this.params = params;
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return params;
    }
}
