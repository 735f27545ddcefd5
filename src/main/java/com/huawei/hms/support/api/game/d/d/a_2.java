/*
 * Single shared dispatcher that forwards a result code and an Intent to every registered listener.
 * Registration ignores null and already-present listeners. The three instance methods map to fixed
 * codes: c sends 1, a sends 2 and b sends 0. Listeners run on the caller's thread while the list
 * lock is held.
 */
package com.huawei.hms.support.api.game.d.d;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 结果分发器
 */
public final class a_2 {
    private static a_2 instance = new a_2();

    private static b dispatcher = new b() {

        private final List<c> listeners = new ArrayList<c>();

        @Override
        public void a(c listener) {
            synchronized (listeners) {
                // contains uses equals, so a listener equal to one already registered is skipped
                // and is notified once per dispatch.
                if (listener != null && !listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }

        @Override
        public void a(int resultCode, Intent intent) {
            synchronized (listeners) {
                for (c listener : listeners) {
                    listener.a(resultCode, intent);
                }
            }
        }
    };

    private a_2() {
    }

    public static a_2 a() {
        return instance;
    }

    public static b b() {
        return dispatcher;
    }

    public void c(Intent intent) {
        dispatcher.a(1, intent);
    }

    public void a(Intent intent) {
        dispatcher.a(2, intent);
    }

    public void b(Intent intent) {
        dispatcher.a(0, intent);
    }
}
