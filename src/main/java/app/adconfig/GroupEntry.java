package app.adconfig;

import com.google.gson.JsonObject;

/** One group of a placement or unit: the platform's name and its unit's config. */
public class GroupEntry {
    /**
     * config stays a raw JsonObject and is not bound to a class.
     */
    public String platform;
    public JsonObject config;

    public String getPlatform() {
        return platform;
    }

    public JsonObject getConfig() {
        return config;
    }
}
