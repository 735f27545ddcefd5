// Stand-in for the HUAWEI game service's player client (not rebuilt).
package com.huawei.hms.jos.games;

import com.huawei.b.a.Task;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;

public interface PlayersClient {
    Task<Player> getCurrentPlayer();

    Task<PlayerExtraInfo> getPlayerExtraInfo(String sessionId);

    Task<String> submitPlayerEvent(String playerId, String eventId, String eventType);
}
