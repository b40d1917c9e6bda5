/*
 * Ad-load callbacks: Listener takes the loaded ads, or an error code and message.
 */
package app.adconfig;

import java.util.List;

import model.CachedAd;

public interface AdCallback {
    interface Listener extends ErrorListener {
        void onAdsLoaded(List<CachedAd> ads);
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }
}
