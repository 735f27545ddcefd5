/*
 * Checks the start that AppTestBase performs. m_app must be the started activity, all three ad
 * loads must print their success lines and the banner layout must be invisible. doLogin must then
 * start an activity for result with request code 8888, the code AppActivity.onActivityResult looks
 * for.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class AppActivityTest extends AppTestBase {
    @Test
    public void startLoadsAdsHidesBannerAndCanSignIn() {
        assertSame(activity, AppActivity.m_app);
        assertTrue(printed().contains("---------ad---------onRewardAdLoaded:"));
        assertTrue(printed().contains("---------ad--------loadInterstitialAd onAdLoaded:Ad loaded"));
        assertTrue(printed().contains("---------ad---------Ad loaded."));
        assertEquals(View.INVISIBLE, bannerLayout().getVisibility());

        GameAdController.getInst().doLogin();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(8888, signIn.requestCode);
    }
}
