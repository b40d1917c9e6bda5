package app.adconfig;

public class AdSdkHolder {
    public static volatile AdSdkHolder instance;
    public ConfigApi configApi;
    public PlacementApi placementApi;

    public AdSdkHolder() {
        configApi = new ConfigApi();
        placementApi = new PlacementApi();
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

    public PlacementApi getPlacementApi() {
        return placementApi;
    }

    public ConfigApi getConfigApi() {
        return configApi;
    }
}
