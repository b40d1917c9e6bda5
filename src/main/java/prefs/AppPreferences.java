/*
 * Reads and writes the privacy-accepted flag in the private app_preferences file; the flag is
 * false until set.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.App;

public final class AppPreferences {
    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static boolean isPrivacyAccepted() {
        return prefs().getBoolean("privacy_accepted", false);
    }

    public static void setPrivacyAccepted(Boolean accepted) {
        // apply updates memory at once and writes to disk later; a null Boolean fails on unboxing.
        prefs().edit().putBoolean("privacy_accepted", accepted).apply();
    }
}
