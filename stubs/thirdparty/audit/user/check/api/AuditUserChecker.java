/*
 * Stand-in for an audit-user check SDK, which can't be had here: answers from a local flag, off
 * unless setAuditUser turned it on.
 */
package thirdparty.audit.user.check.api;

import android.content.Context;
import android.content.SharedPreferences;

public class AuditUserChecker {
    private static final AuditUserChecker INSTANCE = new AuditUserChecker();

    public static AuditUserChecker getInstance() {
        return INSTANCE;
    }

    public boolean isAuditUser(Context context) {
        return prefs(context).getBoolean("audit_user", false);
    }

    public void setAuditUser(Context context, boolean auditUser) {
        prefs(context).edit().putBoolean("audit_user", auditUser).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("audit_user_check", Context.MODE_PRIVATE);
    }
}
