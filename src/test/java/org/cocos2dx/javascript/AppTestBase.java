/*
 * Sets each Robolectric test up the same way. It clears GameAdController's static _inst, tees
 * System.out into a buffer, starts AppActivity and idles the main looper. The helpers then count
 * text in that buffer or in a tag's ShadowLog entries, and find the banner's layout.
 * restoreConsole puts the real System.out back after each test.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.huawei.hms.ads.banner.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

/** Starts AppActivity as the host does, with what the app prints kept for the test and still shown. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startApp() throws Exception {
        // Clearing _inst before setup gives each test a fresh GameAdController, so counts of
        // first-call prints start from zero.
        Field single = GameAdController.class.getDeclaredField("_inst");
        single.setAccessible(true);
        single.set(null, null);
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // Single bytes go through the array overload, so both outputs receive them in the
                // same order.
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] bytes, int off, int len) {
                printed.write(bytes, off, len);
                console.write(bytes, off, len);
            }
        }, true));
        // setup() runs create, start, postCreate, resume and visible, so AppActivity's onCreate
        // and onResume have run before any test body.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Runs the answers that were posted during start, such as the ad loads and the update
        // check, so tests begin after them.
        idle();
    }

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String printed() {
        return printed.toString();
    }

    protected int timesPrinted(String text) {
        // The limit -1 keeps trailing empty pieces, so n matches give n+1 pieces: "ab ab" split on
        // "ab" gives "", " " and "", which counts 2. quote makes characters such as ( literal.
        return printed().split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    protected static long timesLogged(String tag, String text) {
        // Counts entries, not matches, so a message holding the text twice counts once.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    protected ViewGroup bannerLayout() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            // Searches only the direct children of the content view, and returns null if no child
            // has a BannerView first.
            if (content.getChildAt(i) instanceof ViewGroup layout && layout.getChildAt(0) instanceof BannerView) {
                return layout;
            }
        }
        return null;
    }
}
