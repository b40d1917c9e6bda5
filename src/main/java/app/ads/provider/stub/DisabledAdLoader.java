/*
 * Answers every loadAd request with an immediate error through the callback. The slot id, timeout,
 * retry delay and retry count are ignored, so no timing or retry scheduling takes place. The other
 * public methods keep no state: release does nothing, and the describe and tag methods each
 * rebuild the doubled class name.
 */
package app.ads.provider.stub;

import android.app.Activity;

import textcipher.StringCipherUtil;

public class DisabledAdLoader {
    /**
     * 此实现不做加载，直接通过回调返回错误。
     *
     * @param activity 当前Activity
     * @param callback 加载结果回调
     */
    public void loadAd(Activity activity, String adSlotId, int timeoutSeconds, int retryDelaySeconds, int maxRetryCount, AdCallbacks.AdErrorCallback callback) {
        // This is skipped when callback is null; otherwise onError runs synchronously with code
        // Integer.MIN_VALUE and a freshly decoded message.
        if (callback != null) {
            callback.onError(Integer.MIN_VALUE, StringCipherUtil.decode("i/Oohui/qd63qomDquDm37S2yoqgnvfXy+7knM7KqIHUiq7Eionw1aHF"));
        }
    }

    private void idleWait() {
        for (int i = 0; i < 9; i++) { }
    }

    public void release() { }

    public String getClassTag() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * describeClass calls describeClassChecked, which calls getClassTag, so one call builds the
     * doubled name three times and returns only the last result.
     */
    public String describeClass() {
        describeClassChecked();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeClassChecked() {
        getClassTag();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * warmUp runs its own empty loop and then idleTick; neither changes any state.
     */
    public void warmUp() {
        for (int i = 0; i < 12; i++) { }
        idleTick();
    }

    public void idleTick() {
        for (int i = 0; i < 67; i++) { }
    }
}
