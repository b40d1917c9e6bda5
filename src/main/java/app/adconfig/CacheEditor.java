/*
 * Writes the ad cache and preload settings as ints to the "ad_cache" SharedPreferences file, one
 * key per setter. Nine of the keys match BaseConfig field names, and two fallback keys have no
 * field there. Every setter goes through PrefsStore.put, which uses apply: the value can be read
 * from memory at once, but the disk write happens in the background.
 */
package app.adconfig;

import android.content.Context;

/** The app's ad cache and preload settings. */
public class CacheEditor extends PrefsStore {
    /**
     * Package-private, so StoreProvider builds it and supplies the context.
     */
    CacheEditor(Context context) {
        super(context, "ad_cache");
    }

    public void setCacheSwitch(int value) {
        put("cacheSwitch", value);
    }

    public void setCacheExpire(int value) {
        put("cacheExpire", value);
    }

    public void setCacheSize(int value) {
        put("cacheSize", value);
    }

    public void setPreloadSwitch(int value) {
        put("preloadSwitch", value);
    }

    public void setPreloadCount(int value) {
        put("preloadCount", value);
    }

    public void setPreloadDelay(int value) {
        put("preloadDelay", value);
    }

    public void setRefreshInterval(int value) {
        put("refreshInterval", value);
    }

    public void setMaxRetry(int value) {
        put("maxRetry", value);
    }

    public void setLoadTimeout(int value) {
        put("loadTimeout", value);
    }

    public void setFallbackCacheSize(int value) {
        put("fallbackCacheSize", value);
    }

    public void setFallbackCacheExpire(int value) {
        put("fallbackCacheExpire", value);
    }
}
