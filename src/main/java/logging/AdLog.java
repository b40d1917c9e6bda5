/*
 * Writes debug-level messages under the single tag AdLog.
 */
package logging;

import android.util.Log;

public class AdLog {
    public static void d(String msg) {
        Log.d("AdLog", msg);
    }
}
