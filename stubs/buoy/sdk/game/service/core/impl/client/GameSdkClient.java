// Stand-in for the buoy SDK's client (not rebuilt): keeps the parameters and listeners it is given.
package buoy.sdk.game.service.core.impl.client;

import android.app.Activity;

import buoy.sdk.game.service.core.api.BuoyListener;
import buoy.sdk.game.service.core.api.ExitListener;
import buoy.sdk.game.service.core.api.GameSdkParams;

public class GameSdkClient {
    private static final GameSdkClient INSTANCE = new GameSdkClient();

    private GameSdkParams params;
    private BuoyListener buoyListener;
    private ExitListener exitListener;

    public static GameSdkClient getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, GameSdkParams params) {
        this.params = params;
    }

    public void setBuoyListener(BuoyListener buoyListener) {
        this.buoyListener = buoyListener;
    }

    public void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public void release() {
        params = null;
        buoyListener = null;
        exitListener = null;
    }

    public GameSdkParams getParams() {
        return params;
    }

    public BuoyListener getBuoyListener() {
        return buoyListener;
    }

    public ExitListener getExitListener() {
        return exitListener;
    }
}
