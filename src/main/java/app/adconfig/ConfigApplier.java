package app.adconfig;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import thirdparty.ads.loader.api.AdLoader;

public class ConfigApplier {
    public final String TAG = ConfigApplier.class.getSimpleName();

    public void loadConfig(final Context context, final Runnable callback) {
        AdSdkHolder.getInstance().getConfigApi().requestAppConfig(context, new ApiCallbacks.Result<AdConfigResponse>() {
            @Override
            public void onResult(int code, String message, AdConfigResponse config) {
                if (code == 0 && config != null) {
                    applyConfig(context, config);
                    if (callback != null) {
                        callback.run();
                    }
                }
            }
        });

        AdSdkHolder.getInstance().getConfigApi().requestUnitSettings(context, new ApiCallbacks.Result<ArrayList<AdUnitConfig>>() {
            @Override
            public void onResult(int code, String message, ArrayList<AdUnitConfig> unitSettings) {
                StoreProvider.get(context).getConfigStore().saveUnitSettings(unitSettings);
            }
        });
    }

    private void applyConfig(Context context, AdConfigResponse config) {
        try {
            ConfigEditor configEditor = StoreProvider.get(context).getConfigStore();
            configEditor.setReportSwitch(config.getReportSwitch());
            configEditor.setLogSwitch(config.getLogSwitch());
            configEditor.setRequestTimeout(config.getRequestTimeout());
            configEditor.setRetryCount(config.getRetryCount());
            configEditor.setRetryDelay(config.getRetryDelay());
            configEditor.setShowInterval(config.getShowInterval());
            configEditor.setDailyShowLimit(config.getDailyShowLimit());
            configEditor.setProtectDuration(config.getProtectDuration());
            configEditor.setInstallProtectDuration(config.getInstallProtectDuration());

            CacheEditor cacheEditor = StoreProvider.get(context).getCacheStore();
            cacheEditor.setCacheSwitch(config.getCacheSwitch());
            cacheEditor.setCacheExpire(config.getCacheExpire());
            cacheEditor.setCacheSize(config.getCacheSize());
            cacheEditor.setPreloadSwitch(config.getPreloadSwitch());
            cacheEditor.setPreloadCount(config.getPreloadCount());
            cacheEditor.setPreloadDelay(config.getPreloadDelay());
            cacheEditor.setRefreshInterval(config.getRefreshInterval());
            cacheEditor.setMaxRetry(config.getMaxRetry());
            cacheEditor.setLoadTimeout(config.getLoadTimeout());
            cacheEditor.setFallbackCacheSize(config.getCacheSize());
            cacheEditor.setFallbackCacheExpire(config.getCacheExpire());

            List<PlatformConfig> platformConfigs = config.getPlatformConfigs();
            if (platformConfigs != null && platformConfigs.size() > 0) {
                for (PlatformConfig item : platformConfigs) {
                    AdLoader.initPlatform(context, item.getPlatform(), item.getAppId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
