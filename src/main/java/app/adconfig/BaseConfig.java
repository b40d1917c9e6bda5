/*
 * Plain holder for the app-level ad settings, one getter per field, each returning the value
 * unchanged. The key names in ConfigEditor's setters (report, log, request, retry, show and
 * protect settings) and in CacheEditor's setters (cache, preload, refresh, retry limit and load
 * timeout) match these field names one for one. CacheEditor also has two fallback keys that have
 * no matching field here.
 */
package app.adconfig;

import java.util.List;

/** The app-level ad settings the server sends. */
public class BaseConfig {
    public int reportSwitch;
    public int logSwitch;
    public int requestTimeout;
    public int retryCount;
    public int retryDelay;
    public int showInterval;
    public int dailyShowLimit;
    public int protectDuration;
    public int installProtectDuration;
    public int cacheSwitch;
    public int cacheExpire;
    public int cacheSize;
    public int preloadSwitch;
    public int preloadCount;
    public int preloadDelay;
    public int refreshInterval;
    public int maxRetry;
    public int loadTimeout;
    /**
     * One entry per platform, each giving the loader's platform id and the app id to start it
     * with.
     */
    public List<PlatformConfig> platformConfigs;

    public int getReportSwitch() {
        return reportSwitch;
    }

    public int getLogSwitch() {
        return logSwitch;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public int getDailyShowLimit() {
        return dailyShowLimit;
    }

    public int getProtectDuration() {
        return protectDuration;
    }

    public int getInstallProtectDuration() {
        return installProtectDuration;
    }

    public int getCacheSwitch() {
        return cacheSwitch;
    }

    public int getCacheExpire() {
        return cacheExpire;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public int getPreloadSwitch() {
        return preloadSwitch;
    }

    public int getPreloadCount() {
        return preloadCount;
    }

    public int getPreloadDelay() {
        return preloadDelay;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public int getLoadTimeout() {
        return loadTimeout;
    }

    /**
     * Returns the list this config holds, not a copy, so changes made through the result also
     * change this config.
     */
    public List<PlatformConfig> getPlatformConfigs() {
        return platformConfigs;
    }
}
