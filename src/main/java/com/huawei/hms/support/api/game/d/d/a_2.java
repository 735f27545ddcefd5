package com.huawei.hms.support.api.game.d.d;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 结果分发器
 */
public final class a_2 {
    private static a_2 a = new a_2();

    private static b b = new b() {

        // Guarded by its own monitor; registration ignores null and listeners already present by
        // equals.
        private final List<c> a = new ArrayList<c>();

        @Override
        public void a(c listener) {
            synchronized (a) {
                if (listener != null && !a.contains(listener)) {
                    a.add(listener);
                }
            }
        }

        @Override
        public void a(int resultCode, Intent intent) {
            // Listeners run in registration order while the lock is held, so a callback must not
            // register another listener.
            synchronized (a) {
                for (c listener : a) {
                    listener.a(resultCode, intent);
                }
            }
        }
    };

    private a_2() {
    }

    public static a_2 a() {
        return a;
    }

    public static b b() {
        return b;
    }

    /**
     * Result codes: c sends 1, a sends 2, b sends 0.
     */
    public void c(Intent intent) {
        b.a(1, intent);
    }

    public void a(Intent intent) {
        b.a(2, intent);
    }

    public void b(Intent intent) {
        b.a(0, intent);
    }
}
