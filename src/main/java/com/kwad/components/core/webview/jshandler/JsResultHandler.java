/*
 * Turns each bridge call's JSON into a JsResult and hands it to the listener given at
 * construction, one result per call.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.webview.bridge.listener.JsCallListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the page's result, e.g. {"result":1} for success, and passes it on. */
public class JsResultHandler implements JsCallListener {
    private final JsResultListener listener;

    public JsResultHandler(JsResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onJsCall(String data) {
        // Stays 0 when the data is not a valid JSON object, so that call reads as a failure.
        int result = 0;
        try {
            // optInt returns 0 when the key is missing, so {} gives a failed result.
            result = new JSONObject(data).optInt("result");
        } catch (JSONException e) {
            // not a result: taken as failure
        }
        // Called for every bridge call, including those that carry no result.
        this.listener.onJsResult(new JsResult(result));
    }

    public static class JsResult {
        public final int result;

        public JsResult(int result) {
            this.result = result;
        }

        public boolean isSuccess() {
            // Only exactly 1 counts as success; 0, 2 and -1 are all failures.
            return this.result == 1;
        }
    }

    public interface JsResultListener {
        void onJsResult(JsResult result);
    }
}
