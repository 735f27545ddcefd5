/*
 * Holds one process-wide set of game SDK parameters and the activity they belong to, and uses them
 * to start the shared GameSdkClient with buoy and exit listeners. The b(...) overloads only store
 * the activity and build the parameters. The a(...) overloads also record the market package and
 * then call a(), which does the init. A buoy event is forwarded to analytics, a player-id request
 * is answered from a per-timestamp key, and an exit is turned into a code-2 dispatch with a null
 * intent.
 */
package com.huawei.hms.support.api.game.b;

import android.app.Activity;

import buoy.sdk.game.service.core.api.BuoyListener;
import buoy.sdk.game.service.core.api.ExitListener;
import buoy.sdk.game.service.core.api.GameSdkParams;
import buoy.sdk.game.service.core.impl.client.GameSdkClient;
import com.huawei.hms.support.hianalytics.HiAnalyticsUtil;

public class a_2 {
    private static a_2 instance;
    private Activity activity;

    /**
     * 应用参数
     */
    private GameSdkParams params;
    private String marketPackage = "com.huawei.appmarket";

    /**
     * Only written by a(boolean) and read by b(); nothing else in this class depends on it.
     */
    private boolean loginEnabled = false;

    /**
     * Created on first call under the class lock, so concurrent first callers still share one
     * instance.
     */
    public static synchronized a_2 d() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public boolean b() {
        return loginEnabled;
    }

    public void c() {
        GameSdkClient.getInstance().release();
    }

    public void a(boolean loginEnabled) {
        this.loginEnabled = loginEnabled;
    }

    public void b(Activity activity, String appId, String cpId, String packageName, String marketPackage) {
        this.activity = activity;
        // The SDK version is sent as the decimal string of the fixed int constant.
        params = new GameSdkParams.GameSdkParamsBuilder().setAppId(appId).setPackageName(packageName)
                .setCpId(cpId).setMarketPackage(marketPackage).setSdkVersion(String.valueOf(50000301))
                .build();
    }

    /**
     * Does nothing without a live activity; if no b(...) overload ran yet, params is still null
     * and is handed to init as is.
     */
    public void a() {
        if (activity != null && !activity.isFinishing()) {
            GameSdkClient.getInstance().init(activity, params);

            GameSdkClient.getInstance().setBuoyListener(new BuoyListenerImpl());
            GameSdkClient.getInstance().setExitListener(new ExitListenerImpl());
        }
    }

    /**
     * Unlike the matching a(...) overload, this leaves marketPackage unchanged and does not call
     * a().
     */
    public void b(Activity activity, String appId, String cpId, String packageName) {
        b(activity, appId, cpId, packageName, marketPackage);
    }

    public void a(Activity activity, String appId, String cpId, String packageName, String marketPackage) {
        // Stored before building so that later four-argument calls reuse this market package.
        this.marketPackage = marketPackage;
        b(activity, appId, cpId, packageName, marketPackage);

        a();
    }

    public void a(Activity activity, String appId, String cpId, String packageName) {
        // Uses the stored market package, which is "com.huawei.appmarket" until a five-argument
        // a(...) replaces it.
        a(activity, appId, cpId, packageName, marketPackage);
    }

    private static class ExitListenerImpl implements ExitListener {
        @Override
        public void onExit() {
            // The exit reaches every registered result listener as code 2 with a null intent.
            com.huawei.hms.support.api.game.d.d.a_2.a().a(null);
        }
    }

    /**
     * 浮窗事件回调
     */
    private class BuoyListenerImpl implements BuoyListener {

        @Override
        public void reportBuoyEvent(String bizCode, String bizMsg) {
            HiAnalyticsUtil.getInstance().onBuoyEvent(a_2.this.activity, bizCode, bizMsg);
        }

        @Override
        public String getPlayerId(String ts) {
            // Each timestamp gets its own key, so a lookup for one ts never returns a value stored
            // under another.
            String spKey = "hms.game.sp.playerId." + ts;
            return com.huawei.hms.support.api.game.e.c.a().a(a_2.this.activity, spKey);
        }
    }

}
