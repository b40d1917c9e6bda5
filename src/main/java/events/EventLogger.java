package events;

import android.content.Context;
import android.util.Log;

/** Records analytics events by id; there is no analytics server, so they go to the log. */
public final class EventLogger {
    public static void log(Context context, int eventId) {
        // Only the event id reaches the log. The context plays no part.
        Log.i("EventLogger", "event " + eventId);
    }
}
