/*
 * Hosts the game and passes its lifecycle on. m_app is set before either manager is given the
 * activity, so the static field is already non-null while they set up. Resume and pause also show
 * and hide the float window, and only a successful result for request code 8888 leads to the two
 * player lookups.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The start: hands itself to GameMamager (ads) and GameAdController (sign-in and game service),
 * and passes them its lifecycle.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity m_app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_app = this;
        // GameMamager is set up before GameAdController gets the activity; AppActivityTest expects
        // the ads loaded and the banner hidden right after this.
        GameMamager.getInstance().init(this);
        GameAdController.getInst().setAct(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameMamager.getInstance().onResumes();
        // Runs on every resume, but the tests expect its init and update check to print only on
        // the first call.
        GameAdController.getInst().showFloatWindowNewWay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GameMamager.getInstance().onPauses();
        // Paired with the show in onResume, so the float window is hidden whenever the activity
        // leaves the foreground.
        GameAdController.getInst().hideFloatWindowNewWay();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GameMamager.getInstance().onRestarts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GameMamager.getInstance().onDestroys();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8888 is the request code of GameAdController.doLogin.
        if (requestCode == 8888 && resultCode == RESULT_OK) {
            // A cancelled sign-in skips both calls, so nothing with a playerId is printed.
            GameAdController.getInst().getGamePlayer();
            GameAdController.getInst().getCurrentPlayer();
        }
    }
}
