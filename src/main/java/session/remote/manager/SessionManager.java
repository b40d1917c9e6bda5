/*
 * One shared instance holds a strong reference to the attached activity until detach clears it;
 * attaching again replaces the held activity.
 */
package session.remote.manager;

import android.app.Activity;

/** Keeps the activity that holds the session. */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    public Activity holder;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        holder = activity;
    }

    public void detach() {
        holder = null;
    }
}
