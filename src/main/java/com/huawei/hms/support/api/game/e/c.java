package com.huawei.hms.support.api.game.e;

import android.content.Context;

/**
 * Reads the values that the game SDK keeps in its SharedPreferences file.
 */
public class c {
    private static final String SP_NAME = "hms.game.sp";
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    /**
     * A key never stored gives the empty string, never null, so callers need no null check.
     */
    public String a(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
