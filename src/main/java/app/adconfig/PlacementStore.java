package app.adconfig;

import android.content.Context;

/** The last config the server sent for each placement, as JSON by placement id. */
public class PlacementStore extends PrefsStore {
    PlacementStore(Context context) {
        super(context, "ad_placement");
    }

    /**
     * A later save for the same placement replaces the earlier JSON.
     */
    public void saveConfigJson(String placementId, String json) {
        prefs.edit().putString(placementId, json).apply();
    }

    public String getConfigJson(String placementId) {
        // null means nothing was saved for this placement.
        return prefs.getString(placementId, null);
    }
}
