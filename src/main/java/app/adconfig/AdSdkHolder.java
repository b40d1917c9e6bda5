package app.adconfig;

public class AdSdkHolder {
    public static volatile AdSdkHolder instance;
    public ConfigStore configStore;
    public CacheStore cacheStore;

    public AdSdkHolder() {
        configStore = new ConfigStore();
        cacheStore = new CacheStore();
    }

    public static AdSdkHolder getInstance() {
        if (instance == null) {
            synchronized (AdSdkHolder.class) {
                if (instance == null) {
                    instance = new AdSdkHolder();
                }
            }
        }
        return instance;
    }

    public CacheStore getCacheStore() {
        return cacheStore;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }
}
