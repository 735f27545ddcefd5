// Stand-in for the buoy SDK's game parameters (not rebuilt).
package buoy.sdk.game.service.core.api;

public class GameSdkParams {
    private final String text;

    private GameSdkParams(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    public static class GameSdkParamsBuilder {
        private String appId;
        private String packageName;
        private String cpId;
        private String marketPackage;
        private String sdkVersion;

        public GameSdkParamsBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public GameSdkParamsBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public GameSdkParamsBuilder setCpId(String cpId) {
            this.cpId = cpId;
            return this;
        }

        public GameSdkParamsBuilder setMarketPackage(String marketPackage) {
            this.marketPackage = marketPackage;
            return this;
        }

        public GameSdkParamsBuilder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public GameSdkParams build() {
            return new GameSdkParams("appId=" + appId + ", packageName=" + packageName + ", cpId=" + cpId
                    + ", marketPackage=" + marketPackage + ", sdkVersion=" + sdkVersion);
        }
    }
}
