/*
 * Two error callbacks, each taking an error code and a message.
 */
package app.ads.provider.stub;

public interface AdCallbacks {
    interface AdLoadCallback {
        void onError(int code, String msg);
    }

    interface AdErrorCallback {
        void onError(int code, String msg);
    }
}
