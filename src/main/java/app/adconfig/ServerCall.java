package app.adconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.androidpaper.projects.imagine.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GETs a path of the app's server off the main thread and answers its {code, msg, data} on the
 * main thread; a failed request answers code -1 and null data.
 */
class ServerCall {
    static <T> void get(Context context, String path, Type dataType, ApiCallbacks.Result<T> result) {
        // server_url must end where path can follow directly, because path is appended with no
        // separator.
        String url = context.getString(R.string.server_url) + path;
        // The handler is bound to the main looper, so the result runs on the main thread whichever
        // thread called get.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int code;
            String msg;
            T data;
            // Any exception becomes code -1: no network, a body that is not JSON, or a "code" or
            // "msg" that is missing or null.
            try (Reader in = new InputStreamReader(new URL(url).openConnection().getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject body = JsonParser.parseReader(in).getAsJsonObject();
                // data is read before code and msg, so a body with data but no code still answers
                // with null data.
                data = new Gson().fromJson(body.get("data"), dataType);
                code = body.get("code").getAsInt();
                msg = body.get("msg").getAsString();
            } catch (Exception e) {
                code = -1;
                msg = e.toString();
                data = null;
            }
            // The lambda needs effectively final copies of the reassigned locals.
            int c = code;
            String m = msg;
            T d = data;
            main.post(() -> result.onResult(c, m, d));
        }).start();
    }
}
