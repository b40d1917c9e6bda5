/*
 * Reports every ad load as failed and keeps no state. loadAd answers at once through the callback
 * with an error, and canShowAd and isAdLoaded both return false, so a caller that checks either
 * one before showing gets false. The constructor and release do nothing, so instances can be
 * created and dropped in any order. The remaining helpers change nothing observable.
 */
package app.ads.provider.stub;

import android.app.Activity;

import textcipher.StringCipherUtil;

public class DisabledActivityAd {
    public DisabledActivityAd(Activity activity) { }

    /**
     * 此实现不做加载，直接通过回调返回错误。
     *
     * @param activity 当前Activity
     * @param callback 加载结果回调
     */
    public void loadAd(Activity activity, String adSlotId, AdCallbacks.AdLoadCallback callback) {
        // A null callback is allowed, and then the call does nothing; otherwise onError runs on
        // the caller's thread with code Integer.MIN_VALUE and a message decoded on each call.
        if (callback != null) {
            callback.onError(Integer.MIN_VALUE, StringCipherUtil.decode("h8aOiPKPqfaeqaafqtbl3KGEyKivnNv1y/bKku3up5/KiIH0iq7E1Ynwisez"));
        }
    }

    /**
     * 此实现始终返回 false。
     *
     * @param activity 当前Activity
     * @return 始终为 false
     */
    public boolean canShowAd(Activity activity) {
        return false;
    }

    /**
     * 此实现始终返回 false。
     *
     * @return 始终为 false
     */
    public boolean isAdLoaded() {
        return false;
    }

    private void spinOnce() {
        for (int i = 0; i < 38; i++) { }
    }

    private void idleWaitShort() {
        for (int i = 0; i < 24; i++) { }
    }

    public void release() { }

    /**
     * Returns the simple class name written twice, for example "DisabledActivityAd" becomes
     * "DisabledActivityAdDisabledActivityAd"; an empty simple name, as for an anonymous subclass,
     * comes back unchanged.
     */
    public String getClassTag() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public void refreshState() {
        idleWaitShort();
        for (int i = 0; i < 98; i++) { }
    }

    /**
     * Both tag results are discarded, so this call leaves no trace.
     */
    public void idleCheck() {
        for (int i = 0; i < 28; i++) { }
        getClassTag();
        getClassTag();
    }
}
