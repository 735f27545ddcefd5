// Stand-in for the HUAWEI game service's signed-in player (not rebuilt).
package com.huawei.hms.jos.games.player;

public class Player {
    private final String playerId;
    private final String displayName;
    private final String openId;
    private final String unionId;
    private final String accessToken;

    Player(String playerId, String displayName, String openId, String unionId, String accessToken) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.openId = openId;
        this.unionId = unionId;
        this.accessToken = accessToken;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
