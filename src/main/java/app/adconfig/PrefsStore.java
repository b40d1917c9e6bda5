/*
 * Each subclass passes its own file name; put writes one int with apply, so the disk write runs in
 * the background.
 */
package app.adconfig;

import android.content.Context;
import android.content.SharedPreferences;

/** A store kept in one SharedPreferences file. */
class PrefsStore {
    /**
     * Package-visible, so subclasses write their own string values through it.
     */
    final SharedPreferences prefs;

    PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
