package app.adconfig;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logging.AdLog;

import model.CachedAd;

import thirdparty.audit.user.check.api.AuditUserChecker;

import thirdparty.ads.loader.api.AdLoadCallback;
import thirdparty.ads.loader.api.AdLoader;
import thirdparty.ads.loader.api.AdSlot;

public class AdManager {
    public final String TAG = AdManager.class.getSimpleName();
    public int openCount = 0;
    public List<GroupEntry> units;
    public List<Integer> unitIds;
    public List<AdSlot.Request> loadedAds;
    public String placementId;
    public AdCallback.Listener listener;

    public AdManager() {
        units = new ArrayList<>();
        unitIds = new ArrayList<>();
        loadedAds = new ArrayList<>();
        incrementOpenCount();
    }

    public void setListener(AdCallback.Listener listener) {
        this.listener = listener;
    }

    public void incrementOpenCount() {
        openCount++;
    }

    // Frees every requested unit once the last holder has released this manager.
    public boolean release(Context context) {
        openCount--;
        if (openCount == 0) {
            listener = null;
            if (loadedAds != null) {
                for (AdSlot.Request loadedAd : loadedAds) {
                    AdLoader.resetUnit(context, loadedAd.getPlatform(), loadedAd.getUnitId());
                }
                loadedAds.clear();
            }
            clearLists();
            return true;
        }
        return false;
    }

    private void clearLists() {
        if (units != null) {
            units.clear();
        }
        if (unitIds != null) {
            unitIds.clear();
        }
    }

    public void loadAd(Activity activity, String placementId, int adCount, float imgAcceptedWidth, float imgAcceptedHeight) {
        this.placementId = placementId;
        AdLog.d(StringDecoder.decode("") + adCount);
        if (adCount <= 1) {
            requestConfig(activity, placementId, imgAcceptedWidth, imgAcceptedHeight);
        } else {
            loadAds(activity, placementId, imgAcceptedWidth, imgAcceptedHeight);
        }
    }

    private void requestConfig(Activity activity, String placementId, float imgAcceptedWidth, float imgAcceptedHeight) {
        clearLists();
        AdLog.d(StringDecoder.decode(""));
        AdReporter.getInstance().reportConfigRequest(activity, placementId);

        AdSdkHolder.getInstance().getPlacementApi().requestPlacementConfig(activity, placementId, new ApiCallbacks.Result<RemoteConfig>() {
            @Override
            public void onResult(int code, String msg, RemoteConfig remoteConfig) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                    }
                    return;
                }
                AdLog.d(StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                AdReporter.getInstance().reportConfigResponse(activity, placementId, code, msg);
                if (code == 0 && remoteConfig != null) {
                    StoreProvider.get(activity).getPlacementStore().saveConfigJson(placementId, new Gson().toJson(remoteConfig));
                    handleConfig(activity, placementId, remoteConfig, imgAcceptedWidth, imgAcceptedHeight);
                } else {
                    // Fall back to the last config stored for this placement.
                    handleConfig(activity, placementId, parseConfig(activity, placementId, code, msg), imgAcceptedWidth, imgAcceptedHeight);
                }
            }
        });
    }

    private void handleConfig(Activity activity, String placementId, RemoteConfig remoteConfig, float imgAcceptedWidth, float imgAcceptedHeight) {
        if (remoteConfig == null) {
            AdReporter.getInstance().reportConfigFailure(activity, placementId, StringDecoder.decode(""));
            return;
        }

        AdLog.d(StringDecoder.decode("") + remoteConfig.getStatus());

        if (AuditUserChecker.getInstance().isAuditUser(activity)) {
            AdReporter.getInstance().reportConfigFailure(activity, placementId, StringDecoder.decode(""));
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            }
            return;
        }

        if (remoteConfig.getStatus() != 1) {
            AdReporter.getInstance().reportConfigFailure(activity, placementId, StringDecoder.decode(""));
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            }
            return;
        }

        if (remoteConfig.getGroups() == null || remoteConfig.getUnitIds() == null || remoteConfig.getGroups().isEmpty() || remoteConfig.getUnitIds().isEmpty()) {
            AdReporter.getInstance().reportConfigFailure(activity, placementId, StringDecoder.decode(""));
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            }
            return;
        }

        units.addAll(remoteConfig.getGroups());
        unitIds.addAll(remoteConfig.getUnitIds());

        if (units.isEmpty()) {
            if (listener != null) {
                AdReporter.getInstance().reportConfigFailure(activity, placementId, StringDecoder.decode(""));
                listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            }
        } else {
            AdReporter.getInstance().reportConfigSuccess(activity, placementId);
            loadAds(activity, placementId, imgAcceptedWidth, imgAcceptedHeight);
        }
    }

    private RemoteConfig parseConfig(Context context, String placementId, int errorCode, String errorMsg) {
        String json = StoreProvider.get(context).getPlacementStore().getConfigJson(placementId);
        if (TextUtils.isEmpty(json)) {
            if (listener != null) {
                listener.onError(errorCode, errorMsg);
            }
            return null;
        }

        RemoteConfig remoteConfig = null;
        String msg = StringDecoder.decode("") + json;
        try {
            remoteConfig = new Gson().fromJson(json, RemoteConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            msg = StringDecoder.decode("") + json;
        }

        if (remoteConfig == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, msg);
            }
            return null;
        }

        return remoteConfig;
    }

    private void loadAds(Activity activity, String placementId, float imgAcceptedWidth, final float imgAcceptedHeight) {
        if (units.isEmpty() || unitIds.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            }
            return;
        }

        if (loadedAds != null) {
            loadedAds.clear();
        }

        List<AdItem> itemList = new ArrayList<>();
        for (GroupEntry entry : units) {
            String content = "";
            AdItem adItem = null;
            try {
                content = new Gson().toJson(entry.getConfig());
                adItem = new Gson().fromJson(content, AdItem.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdReporter.getInstance().reportParseError(activity, placementId, StringDecoder.decode("") + content);
            }

            if (adItem == null) {
                // An empty unit holds the group's place, so later units keep their positions.
                itemList.add(new AdItem());
                continue;
            }

            adItem.setPlatform(PlatformMapper.toPlatform(entry.getPlatform()));
            itemList.add(adItem);
        }

        // Results are delivered once every requested unit has answered.
        final int[] pendingCount = {itemList.size()};
        final HashMap<Integer, List<CachedAd>> resultMap = new HashMap<>();

        for (int i = 0; i < itemList.size(); i++) {
            AdItem adItem = itemList.get(i);
            final int index = i;
            final AdSlot.Request loadRequest = AdSlot.Request.create();
            int adCount = adItem.getAdCount();
            if (adCount <= 0) {
                pendingCount[0]--;
                if (pendingCount[0] == 0) {
                    deliverCachedAds(activity, resultMap);
                }
                continue;
            }

            if (adCount > 3) {
                adCount = 3;
            }

            loadRequest.setAdCount(adCount);
            loadRequest.setImageWidth(imgAcceptedWidth);
            loadRequest.setImageHeight(imgAcceptedHeight);
            loadRequest.setPlatform(adItem.getPlatform());
            loadRequest.setUnitId(adItem.getUnitId());
            loadedAds.add(loadRequest);

            AdLog.d(StringDecoder.decode("") + PlatformMapper.toReportPlatform(adItem.getPlatform()));
            AdReporter.getInstance().reportLoadStart(activity, 0, placementId, PlatformMapper.toReportPlatform(adItem.getPlatform()), 10, adItem.getUnitId(), false);

            AdLoader.load(activity, loadRequest, new AdLoadCallback.Listener() {
                @Override
                public void onLoaded(List<CachedAd> list) {
                    if (loadRequest == null || resultMap == null || pendingCount == null) {
                        return;
                    }

                    AdLog.d(StringDecoder.decode("") + PlatformMapper.toReportPlatform(loadRequest.getPlatform()));
                    AdReporter.getInstance().reportLoadSuccess(activity, 0, placementId,
                            PlatformMapper.toReportPlatform(loadRequest.getPlatform()),
                            10, loadRequest.getUnitId(),
                            loadRequest.getLoadCost(),
                            !loadRequest.isCached());

                    resultMap.put(index, list);
                    pendingCount[0]--;
                    if (pendingCount[0] == 0) {
                        deliverCachedAds(activity, resultMap);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (loadRequest == null || resultMap == null || pendingCount == null) {
                        return;
                    }

                    AdLog.d(StringDecoder.decode("") + PlatformMapper.toReportPlatform(loadRequest.getPlatform()) + StringDecoder.decode("") + msg);
                    AdReporter.getInstance().reportLoadError(activity, 0, placementId,
                            PlatformMapper.toReportPlatform(loadRequest.getPlatform()),
                            10, loadRequest.getUnitId(), code, msg);

                    resetUnit(activity, loadRequest.getPlatform(), loadRequest.getUnitId());

                    pendingCount[0]--;
                    if (pendingCount[0] == 0) {
                        deliverCachedAds(activity, resultMap);
                    }
                }
            });
        }
    }

    private void resetUnit(Activity activity, int platform, String unitId) {
        AdLog.d(StringDecoder.decode("") + PlatformMapper.toReportPlatform(platform));
        AdLoader.resetUnit(activity, platform, unitId);
    }

    // Takes the first cached ad of each unit, in the order given by the config.
    private void deliverCachedAds(Context context, HashMap<Integer, List<CachedAd>> cachedAdMap) {
        if (cachedAdMap == null || cachedAdMap.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            }
            return;
        }

        if (unitIds == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            }
            return;
        }

        List<CachedAd> adList = new ArrayList<>();
        for (Integer unitId : unitIds) {
            List<CachedAd> ads = cachedAdMap.get(unitId);
            if (ads != null && !ads.isEmpty()) {
                adList.add(ads.get(0));
                ads.remove(0);
            }
        }

        AdReporter.getInstance().reportDelivered(context, placementId);

        if (listener != null) {
            listener.onAdsLoaded(adList);
        }
    }
}
