// Stand-in for the HUAWEI game server (not rebuilt): one signed-in player and the play sessions it began,
// shared by all clients; answers come later on the main thread.
package com.huawei.hms.jos.games.player;

import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.b.a.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.PlayersClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers each call locally: one player whose id is random per process, play sessions kept in a
 * static map keyed by the event id, and extra info that always reports a real-name adult, unlike
 * the HUAWEI service, which gets these from its server.
 */
public class PlayersClientImpl implements PlayersClient {
    private static final int BAD_REQUEST = 400;
    private static final int NO_SESSION = 404;

    private static final String ID = UUID.randomUUID().toString();
    private static final Player PLAYER = new Player(ID, "Player", "open-" + ID, "union-" + ID, "token-" + ID);
    /** Session id to the elapsed time it began at. */
    private static final Map<String, Long> SESSIONS = new HashMap<>();

    @Override
    public Task<Player> getCurrentPlayer() {
        return Task.endLater(PLAYER, null);
    }

    @Override
    public Task<PlayerExtraInfo> getPlayerExtraInfo(String sessionId) {
        Long began = SESSIONS.get(sessionId);
        if (began == null) {
            return Task.endLater(null, new ApiException(NO_SESSION, "unknown session " + sessionId));
        }
        long minutes = (SystemClock.elapsedRealtime() - began) / 60000;
        return Task.endLater(new PlayerExtraInfo(true, true, PLAYER.getPlayerId(), minutes), null);
    }

    @Override
    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        if (TextUtils.isEmpty(eventId)) {
            return Task.endLater(null, new ApiException(BAD_REQUEST, "empty event id"));
        }
        if ("GAMEBEGIN".equals(eventType)) {
            SESSIONS.put(eventId, SystemClock.elapsedRealtime());
            return Task.endLater("{\"transactionId\":" + JSONObject.quote(eventId) + "}", null);
        }
        if (!"GAMEEND".equals(eventType)) {
            return Task.endLater(null, new ApiException(BAD_REQUEST, "unknown event " + eventType));
        }
        if (SESSIONS.remove(eventId) == null) {
            return Task.endLater(null, new ApiException(NO_SESSION, "unknown session " + eventId));
        }
        return Task.endLater(UUID.randomUUID().toString(), null);
    }
}
