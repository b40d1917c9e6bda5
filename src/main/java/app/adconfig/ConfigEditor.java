/*
 * Stores the app-level ad settings as ints in the "ad_config" SharedPreferences file, with keys
 * named like the BaseConfig fields. The unit settings are kept as one JSON string under
 * "unitSettings". Writes use apply, so they reach disk in the background.
 */
package app.adconfig;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

/** The app's ad settings and its unit settings. */
public class ConfigEditor extends PrefsStore {
    /**
     * Package-private, so StoreProvider builds it.
     */
    ConfigEditor(Context context) {
        super(context, "ad_config");
    }

    public void setReportSwitch(int value) {
        put("reportSwitch", value);
    }

    public void setLogSwitch(int value) {
        put("logSwitch", value);
    }

    public void setRequestTimeout(int value) {
        put("requestTimeout", value);
    }

    public void setRetryCount(int value) {
        put("retryCount", value);
    }

    public void setRetryDelay(int value) {
        put("retryDelay", value);
    }

    public void setShowInterval(int value) {
        put("showInterval", value);
    }

    public void setDailyShowLimit(int value) {
        put("dailyShowLimit", value);
    }

    public void setProtectDuration(int value) {
        put("protectDuration", value);
    }

    public void setInstallProtectDuration(int value) {
        put("installProtectDuration", value);
    }

    public void saveUnitSettings(List<AdUnitConfig> settings) {
        // A failed request answers null: keep what was saved before.
        if (settings != null) {
            // The whole list becomes one string that replaces the earlier one; an empty list is
            // stored as "[]".
            prefs.edit().putString("unitSettings", new Gson().toJson(settings)).apply();
        }
    }
}
