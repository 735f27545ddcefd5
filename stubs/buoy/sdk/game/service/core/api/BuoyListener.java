// Stand-in for the buoy SDK's listener (not rebuilt).
package buoy.sdk.game.service.core.api;

public interface BuoyListener {
    void reportBuoyEvent(String bizCode, String bizMsg);

    String getPlayerId(String ts);
}
