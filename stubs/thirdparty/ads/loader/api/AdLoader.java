/*
 * Stand-in for an ad network SDK's loader, which can't be had here: loads only for platforms
 * started with initPlatform; a unit keeps the ads made for it from the request, and answers them
 * again (as cached) until resetUnit drops them.
 */
package thirdparty.ads.loader.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.CachedAd;

public class AdLoader {
    private static final Map<Integer, String> APP_IDS = new HashMap<>();
    private static final Map<String, List<CachedAd>> UNITS = new HashMap<>();
    private static int made;

    public static void initPlatform(Context context, int platform, String appId) {
        APP_IDS.put(platform, appId);
    }

    public static void load(Activity activity, AdSlot.Request request, AdLoadCallback.Listener listener) {
        long start = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!APP_IDS.containsKey(request.platform)) {
                listener.onError(1, "platform " + request.platform + " not initialised");
                return;
            }
            List<CachedAd> held = UNITS.get(key(request.platform, request.unitId));
            request.cached = held != null && held.size() >= request.adCount;
            if (!request.cached) {
                held = new ArrayList<>();
                for (int i = 0; i < request.adCount; i++) {
                    String size = (int) request.imageWidth + "x" + (int) request.imageHeight;
                    held.add(new CachedAd(request.platform, request.unitId, "Ad " + ++made + " of " + request.unitId + " (" + size + ")"));
                }
                UNITS.put(key(request.platform, request.unitId), held);
            }
            List<CachedAd> ads = new ArrayList<>(held.subList(0, request.adCount));
            request.loadCost = System.currentTimeMillis() - start;
            listener.onLoaded(ads);
        });
    }

    public static void resetUnit(Context context, int platform, String unitId) {
        UNITS.remove(key(platform, unitId));
    }

    private static String key(int platform, String unitId) {
        return platform + "/" + unitId;
    }
}
