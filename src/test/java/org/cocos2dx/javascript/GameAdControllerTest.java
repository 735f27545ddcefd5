/*
 * Exercises GameAdController's sign-in, play session, extra-info timer, float window and update
 * dialog. Each step that waits on an answer posted to the main looper is followed by idle() or
 * runOneTask() before its output is read. Checks read System.out through printed() and
 * timesPrinted(), and the float window through BuoyClient log entries.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;

public class GameAdControllerTest extends AppTestBase {
    /**
     * Matches a traceId of 36 hex digits and hyphens, the length of a UUID string such as
     * 123e4567-e89b-12d3-a456-426614174000.
     */
    private static final String TRACE_ID = "submitPlayerEvent traceId: [0-9a-f-]{36}";

    private GameAdController adController() {
        return GameAdController.getInst();
    }

    private void signIn(int resultCode) {
        adController().doLogin();
        // Takes the sign-in intent from the activity's started-for-result queue.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HuaweiIdAuthService.ACTION_SIGN_IN, signIn.intent.getAction());
        // Feeding the intent back with the given code routes it into AppActivity.onActivityResult
        // under request code 8888.
        shadowOf(activity).receiveResult(signIn.intent, resultCode, new Intent());
        // The player calls answer on the main looper, so it is idled before their output is read.
        idle();
    }

    @Test
    public void signInBeginsThePlaySession() {
        signIn(Activity.RESULT_OK);
        assertTrue(printed().contains("getGamePlayer onSuccess playerId :"));
        assertTrue(printed().contains("---------ad---------sessionId:"));
    }

    @Test
    public void cancelledSignInGoesOnToNothing() {
        signIn(Activity.RESULT_CANCELED);
        // AppActivity asks for the player only on RESULT_OK, so no playerId may be printed.
        assertFalse(printed().contains("playerId"));
    }

    @Test
    public void signOutCompletes() {
        adController().doLoginOut();
        idle();
        assertTrue(printed().contains("---------ad---------signOut complete"));
    }

    @Test
    public void playSessionBeginsAndEndsOnce() {
        // getGamePlayer followed by gameEnd is one full session, and its traceId line must end
        // with a newline.
        adController().getGamePlayer();
        idle();
        adController().gameEnd();
        idle();
        assertTrue(printed().matches("(?s).*" + TRACE_ID + "\n.*"));
        // A second end with no new begin, and extra info after the end, are both expected to come
        // back with rtnCode 404.
        adController().gameEnd();
        adController().gamePlayExtra();
        idle();
        assertTrue(printed().contains("---------ad---------gameEnd rtnCode:404"));
        assertTrue(printed().contains("---------ad---------gamePlayExtra rtnCode:404"));
    }

    @Test
    public void playSessionCallsNeedAPlayerThenASession() {
        // With no player yet, begin, end and extra each print "GetCurrentPlayer first.null", three
        // lines in all.
        adController().gameBegin();
        adController().gameEnd();
        adController().gamePlayExtra();
        assertEquals(3, timesPrinted("GetCurrentPlayer first.null"));
        adController().getGamePlayer();
        // Runs only one queued task, so the test expects gameEnd to find the session id still
        // empty.
        shadowOf(Looper.getMainLooper()).runOneTask();
        adController().gameEnd();
        assertTrue(printed().contains("---------ad---------SessionId is empty."));
    }

    @Test
    public void currentPlayerSchedulesTheExtraInfo() throws Exception {
        adController().getGamePlayer();
        adController().getCurrentPlayer();
        idle();
        // Moves the looper clock on 15 minutes and runs the delayed messages due in that time,
        // which matches the expected PlayerDuration of 15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        // handler is private, so it is read by reflection and sent message 0 to ask for the extra
        // info at once.
        Field handler = GameAdController.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((Handler) handler.get(adController())).sendEmptyMessage(0);
        idle();
        assertTrue(printed().matches("(?s).*IsRealName: true, IsAdult: true, PlayerId: \\S+, PlayerDuration: 15\n.*"));
    }

    @Test
    public void floatWindowInitsAndChecksForUpdatesOnlyFirst() {
        // Adding pause then resume to setup's resume gives two shows and one hide, while init and
        // the failed update check still print once each.
        controller.pause().resume();
        assertEquals(1, timesPrinted("---------ad---------init success"));
        // The newline stops the count from matching a longer line that begins with "check update
        // failed".
        assertEquals(1, timesPrinted("---------ad---------check update failed\n"));
        assertEquals(1, timesLogged("BuoyClient", "hideFloatWindow"));
        assertEquals(2, timesLogged("BuoyClient", "showFloatWindow"));
    }

    @Test
    public void offeredUpdateShowsItsDialog() {
        // From here the market answer carries this info, and the finally block resets it to null
        // so later tests see no update.
        ApkUpgradeInfo update = new ApkUpgradeInfo();
        AppUpdateClient.offerUpdate(update);
        try {
            // A new controller rather than getInst(), so its first call runs the update check that
            // setup's controller has already used up.
            new GameAdController().showFloatWindowNewWay();
            idle();
        } finally {
            AppUpdateClient.offerUpdate(null);
        }
        assertTrue(printed().contains("---------ad---------check update success"));
        // showUpdateDialog sets the message to String.valueOf of the info offered.
        assertEquals(String.valueOf(update), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
