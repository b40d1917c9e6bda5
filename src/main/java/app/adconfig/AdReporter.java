/*
 * Turns each ad event into one debug line through AdLog. Every public method passes an event name,
 * the placement id and its remaining arguments, in parameter order, to report, which joins them
 * into a single line. The Context arguments do not appear in that line. One shared instance is
 * created when the class loads.
 */
package app.adconfig;

import android.content.Context;

import java.util.Arrays;

import logging.AdLog;

/** Reports the placement ad events, each as one log line. */
public class AdReporter {
    /**
     * Created eagerly at class load, so getInstance always returns this same object.
     */
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Arrays.toString renders the varargs, e.g. report("config_response", "p1", 200, "ok") logs
     * "report config_response p1 [200, ok]"; with no values the line ends in "[]".
     */
    private void report(String event, String placementId, Object... values) {
        AdLog.d("report " + event + " " + placementId + " " + Arrays.toString(values));
    }

    public void reportConfigRequest(Context context, String placementId) {
        report("config_request", placementId);
    }

    public void reportConfigResponse(Context context, String placementId, int code, String msg) {
        report("config_response", placementId, code, msg);
    }

    public void reportConfigFailure(Context context, String placementId, String reason) {
        report("config_failure", placementId, reason);
    }

    public void reportConfigSuccess(Context context, String placementId) {
        report("config_success", placementId);
    }

    public void reportParseError(Context context, String placementId, String content) {
        report("parse_error", placementId, content);
    }

    /**
     * The seven values follow the placement id in the same order as the parameters, from adType
     * through preload.
     */
    public void reportLoadStart(Context context, int adType, String placementId, String platform, int timeout, String unitId, boolean preload) {
        report("load_start", placementId, adType, platform, timeout, unitId, preload);
    }

    public void reportLoadSuccess(Context context, int adType, String placementId, String platform, int timeout, String unitId, long loadCost, boolean fresh) {
        report("load_success", placementId, adType, platform, timeout, unitId, loadCost, fresh);
    }

    public void reportLoadError(Context context, int adType, String placementId, String platform, int timeout, String unitId, int code, String msg) {
        report("load_error", placementId, adType, platform, timeout, unitId, code, msg);
    }

    public void reportDelivered(Context context, String placementId) {
        report("delivered", placementId);
    }
}
