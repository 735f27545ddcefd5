// Stand-in for the buoy SDK's exit listener (not rebuilt).
package buoy.sdk.game.service.core.api;

public interface ExitListener {
    void onExit();
}
