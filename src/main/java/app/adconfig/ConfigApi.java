/*
 * Asks the server for the app config and the unit settings through ServerCall, which answers on
 * the main thread with a code, a message and the parsed data.
 */
package app.adconfig;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ConfigApi {
    public void requestAppConfig(Context context, ApiCallbacks.Result<AdConfigResponse> result) {
        ServerCall.get(context, "config/app", AdConfigResponse.class, result);
    }

    /**
     * The anonymous TypeToken keeps the generic type, so the data parses as a list of
     * AdUnitConfig.
     */
    public void requestUnitSettings(Context context, ApiCallbacks.Result<ArrayList<AdUnitConfig>> result) {
        ServerCall.get(context, "config/units", new TypeToken<ArrayList<AdUnitConfig>>() { }.getType(), result);
    }
}
