package com.huawei.hms.support.api.game.b;

import android.app.Activity;

import buoy.sdk.game.service.core.api.BuoyListener;
import buoy.sdk.game.service.core.api.ExitListener;
import buoy.sdk.game.service.core.api.GameSdkParams;
import buoy.sdk.game.service.core.impl.client.GameSdkClient;
import com.huawei.hms.support.hianalytics.HiAnalyticsUtil;

/**
 * Process-wide holder for the game SDK parameters; d() returns the single lazily created instance.
 */
public class a_2 {
    private static a_2 e;
    private Activity b;

    /**
     * 应用参数
     */
    private GameSdkParams a_5;
    /**
     * Market package used by the four-argument overloads; the five-argument a(...) overwrites it,
     * so later calls without a market reuse the last one given.
     */
    private String c_3 = "com.huawei.appmarket";

    private boolean d = false;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized a_2 d() {
        if (e == null) {
            e = new a_2();
        }
        return e;
    }

    public boolean b() {
        return d;
    }

    public void c() {
        GameSdkClient.getInstance().release();
    }

    public void a(boolean loginEnabled) {
        this.d = loginEnabled;
    }

    /**
     * Only stores the activity and builds the parameters; nothing reaches GameSdkClient until a()
     * runs.
     */
    public void b(Activity activity, String appId, String cpId, String packageName, String marketPackage) {
        this.b = activity;
        a_5 = new GameSdkParams.GameSdkParamsBuilder().setAppId(appId).setPackageName(packageName)
                .setCpId(cpId).setMarketPackage(marketPackage).setSdkVersion(String.valueOf(50000301))
                .build();
    }

    /**
     * With no activity set, or one that is finishing, neither init nor the listeners are applied.
     */
    public void a() {
        if (b != null && !b.isFinishing()) {
            GameSdkClient.getInstance().init(b, a_5);

            GameSdkClient.getInstance().setBuoyListener(new b());
            GameSdkClient.getInstance().setExitListener(new c());
        }
    }

    /**
     * Unlike the matching a(...) overload, this leaves c_3 unchanged and does not call a().
     */
    public void b(Activity activity, String appId, String cpId, String packageName) {
        b(activity, appId, cpId, packageName, c_3);
    }

    public void a(Activity activity, String appId, String cpId, String packageName, String marketPackage) {
        this.c_3 = marketPackage;
        b(activity, appId, cpId, packageName, marketPackage);

        a();
    }

    public void a(Activity activity, String appId, String cpId, String packageName) {
        a(activity, appId, cpId, packageName, c_3);
    }

    /**
     * Sends result code 2 with a null intent to every listener registered with the d.d.a_2
     * dispatcher.
     */
    private static class c implements ExitListener {
        @Override
        public void onExit() {
            com.huawei.hms.support.api.game.d.d.a_2.a().a(null);
        }
    }

    /**
     * 浮窗事件回调
     */
    private class b implements BuoyListener {

        @Override
        public void reportBuoyEvent(String bizCode, String bizMsg) {
            HiAnalyticsUtil.getInstance().onBuoyEvent(a_2.this.b, bizCode, bizMsg);
        }

        @Override
        public String getPlayerId(String ts) {
            // For example, ts "123" gives the key "hms.game.sp.playerId.123".
            String spKey = "hms.game.sp.playerId." + ts;
            return com.huawei.hms.support.api.game.e.c.a().a(a_2.this.b, spKey);
        }
    }

}
