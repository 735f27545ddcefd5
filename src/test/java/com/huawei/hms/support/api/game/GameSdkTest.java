/*
 * Drives the game SDK calls and checks what ends up in the shared GameSdkClient, in ShadowLog
 * entries and in the results list. recorder implements the d.d.c result interface by appending
 * "code intent" to results, so the order and count of deliveries can be compared as one list.
 */
package com.huawei.hms.support.api.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import buoy.sdk.game.service.core.impl.client.GameSdkClient;
import com.huawei.hms.support.api.game.b.a_2;
import com.huawei.hms.support.api.game.c.b;

import org.cocos2dx.javascript.AppTestBase;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GameSdkTest extends AppTestBase {
    /**
     * Follows the "name=value, " layout that GameSdkParams builds; only %s, the market package,
     * changes between expectations.
     */
    private static final String PARAMS = "appId=app, packageName=pkg, cpId=cp, marketPackage=%s, sdkVersion=50000301";

    /**
     * A single instance shared by all tests, so each test checks params only right after its own
     * calls.
     */
    private final GameSdkClient client = GameSdkClient.getInstance();
    private final List<String> results = new ArrayList<>();
    private final com.huawei.hms.support.api.game.d.d.c recorder = (code, intent) -> results.add(code + " " + intent);

    @Test
    public void sdkParamsInitTheClientAndItsListeners() {
        a_2.d().a(activity, "app", "cp", "pkg", "market");
        assertEquals(String.format(PARAMS, "market"), client.getParams().toString());

        client.getBuoyListener().reportBuoyEvent("code", "msg");
        // The message must hold the activity's string form followed by code and msg, and it must
        // appear exactly once.
        assertEquals(1, timesLogged("HiAnalyticsUtil", activity + " code msg"));

        // commit writes synchronously, so the lookup on the next line already sees the value
        // stored under "hms.game.sp.playerId." plus the id "123".
        activity.getSharedPreferences("hms.game.sp", Context.MODE_PRIVATE).edit()
                .putString("hms.game.sp.playerId.123", "player-1").commit();
        assertEquals("player-1", client.getBuoyListener().getPlayerId("123"));
        // There is no entry for 124, so the read returns the empty default that e.c passes to
        // getString.
        assertEquals("", client.getBuoyListener().getPlayerId("124"));

        // Once recorder is registered, an exit must reach it as code 2 with a null intent.
        com.huawei.hms.support.api.game.d.d.a_2.b().a(recorder);
        client.getExitListener().onExit();
        assertEquals(List.of("2 null"), results);
    }

    @Test
    public void sdkParamsKeepTheLastMarketAndInitOnlyWhenAsked() {
        // A new instance, while the client stays the shared singleton, so the first call below
        // overwrites whatever params an earlier test left.
        a_2 sdk = new a_2();
        sdk.a(activity, "app", "cp", "pkg");
        // The four-argument form is expected to give the default market com.huawei.appmarket.
        assertEquals(String.format(PARAMS, "com.huawei.appmarket"), client.getParams().toString());
        sdk.a(activity, "app", "cp", "pkg", "m2");
        sdk.c();
        sdk.b(activity, "app", "cp", "pkg");
        // Expected null here, and after a() the params carry m2, the last market given, rather
        // than the default.
        assertNull(client.getParams());
        sdk.a();
        assertEquals(String.format(PARAMS, "m2"), client.getParams().toString());

        sdk.c();
        activity.finish();
        // With the activity finishing, this call is expected to leave the params null.
        sdk.a(activity, "app", "cp", "pkg");
        assertNull(client.getParams());

        sdk.a(true);
        assertTrue(sdk.b());
    }

    @Test
    public void dispatcherSendsEachResultToEachListenerOnceInOrder() {
        // The null listener and the second add of recorder are expected to be dropped, so each
        // result reaches each listener once. In call order c, a and b give codes 1, 2 and 0.
        com.huawei.hms.support.api.game.d.d.b listeners = com.huawei.hms.support.api.game.d.d.a_2.b();
        listeners.a(null);
        listeners.a(recorder);
        listeners.a(recorder);
        listeners.a((code, intent) -> results.add("second " + code));
        Intent intent = new Intent("result");
        com.huawei.hms.support.api.game.d.d.a_2.a().c(intent);
        com.huawei.hms.support.api.game.d.d.a_2.a().a(intent);
        com.huawei.hms.support.api.game.d.d.a_2.a().b(intent);
        assertEquals(List.of("1 " + intent, "second 1", "2 " + intent, "second 2", "0 " + intent, "second 0"), results);
    }

    @Test
    public void iAwareReportCarriesPackagePidAndData() {
        // The expected data joins 1, the second argument p, this process's pid and the first
        // argument x with "&&"; pid 1234 gives "1&&p&&1234&&x".
        new b().a("x", "p");
        String data = "1&&p&&" + android.os.Process.myPid() + "&&x";
        // The core logs type 1, code 3005, event 3005, time 0 and the data, and answers 0 because
        // the event read equals the code asked for.
        assertEquals(1, timesLogged("IAwareSdkCore", "type 1 code 3005: 3005 0 " + data));
        assertEquals(1, timesLogged("IAwareGameSdkAdapter", "IAwareSdkCore.handleEvent result is :0"));
    }

    @Test
    public void statsAppNameIdResolvesToTheAppName() {
        assertEquals("Cocos2dx JS Game", activity.getString(com.huawei.hms.stats.R.string.app_name));
    }
}
