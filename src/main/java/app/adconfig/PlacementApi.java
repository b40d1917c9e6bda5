/*
 * Fetches one placement's config from the server path config/placement/<id> and parses it as
 * RemoteConfig.
 */
package app.adconfig;

import android.content.Context;

public class PlacementApi {
    public void requestPlacementConfig(Context context, String placementId, ApiCallbacks.Result<RemoteConfig> result) {
        ServerCall.get(context, "config/placement/" + placementId, RemoteConfig.class, result);
    }
}
