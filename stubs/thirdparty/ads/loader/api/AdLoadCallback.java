/*
 * Stand-in for an ad network SDK's loader, which can't be had here: the answer to one load.
 */
package thirdparty.ads.loader.api;

import java.util.List;

import model.CachedAd;

public class AdLoadCallback {
    public interface Listener {
        void onLoaded(List<CachedAd> ads);

        void onError(int code, String msg);
    }
}
