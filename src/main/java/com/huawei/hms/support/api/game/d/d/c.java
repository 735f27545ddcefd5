package com.huawei.hms.support.api.game.d.d;

import android.content.Intent;

/**
 * Gets the results that a_2 sends.
 */
public interface c {
    /**
     * The intent may be null; an exit sends code 2 with none.
     */
    void a(int resultCode, Intent intent);
}
