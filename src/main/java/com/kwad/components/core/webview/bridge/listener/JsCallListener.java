/*
 * Receives the raw data string of each web bridge call.
 */
package com.kwad.components.core.webview.bridge.listener;

public interface JsCallListener {
    void onJsCall(String data);
}
