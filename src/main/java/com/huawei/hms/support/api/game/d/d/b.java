package com.huawei.hms.support.api.game.d.d;

import android.content.Intent;

/**
 * Keeps the result listeners and hands each result to them.
 */
public interface b {
    /**
     * A null listener is ignored and one added twice is kept once.
     */
    void a(c listener);

    void a(int resultCode, Intent intent);
}
