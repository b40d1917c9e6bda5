/*
 * Generic result callback: a status code, a message and a typed data payload.
 */
package app.adconfig;

public interface ApiCallbacks {
    interface Result<T> {
        void onResult(int code, String message, T data);
    }
}
