/*
 * Gives access to the three ad stores: placement JSON, app settings and cache settings. Each call
 * to get builds a new provider with new store objects. Stores built by separate calls still read
 * and write the same named SharedPreferences files, because each store opens its file by name.
 */
package app.adconfig;

import android.content.Context;

public class StoreProvider {
    private final PlacementStore placementStore;
    private final ConfigEditor configStore;
    private final CacheEditor cacheStore;

    private StoreProvider(Context context) {
        placementStore = new PlacementStore(context);
        configStore = new ConfigEditor(context);
        cacheStore = new CacheEditor(context);
    }

    public static StoreProvider get(Context context) {
        return new StoreProvider(context);
    }

    public PlacementStore getPlacementStore() {
        return placementStore;
    }

    public ConfigEditor getConfigStore() {
        return configStore;
    }

    public CacheEditor getCacheStore() {
        return cacheStore;
    }
}
