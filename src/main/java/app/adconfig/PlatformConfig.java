package app.adconfig;

/** One platform of the app config: the loader's platform id and the app id to start it with. */
public class PlatformConfig {
    /**
     * Unset fields keep Java defaults: 0 and null.
     */
    public int platform;
    public String appId;

    public int getPlatform() {
        return platform;
    }

    public String getAppId() {
        return appId;
    }
}
