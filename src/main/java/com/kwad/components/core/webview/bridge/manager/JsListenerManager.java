/*
 * Process-wide registry of bridge listeners. The holder's single instance keeps them in a
 * copy-on-write list, and onBridgeCall passes the same data to each listener in registration
 * order. A listener registered twice is called twice, and one unregister call removes only one of
 * those entries.
 */
package com.kwad.components.core.webview.bridge.manager;

import com.kwad.components.core.webview.bridge.listener.JsCallListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each call of the web page's bridge to the registered listeners. */
public class JsListenerManager {
    /**
     * Copy-on-write, so a listener can unregister itself during onBridgeCall.
     */
    private final List<JsCallListener> listeners = new CopyOnWriteArrayList<>();

    public void register(JsCallListener listener) {
        this.listeners.add(listener);
    }

    public void unregister(JsCallListener listener) {
        this.listeners.remove(listener);
    }

    public void onBridgeCall(String data) {
        for (JsCallListener listener : this.listeners) {
            listener.onJsCall(data);
        }
    }

    public static final class Holder {
        private static final JsListenerManager INSTANCE = new JsListenerManager();

        public static JsListenerManager getInstance() {
            return INSTANCE;
        }
    }
}
