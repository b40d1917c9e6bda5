/*
 * Stand-in for a utility library's class whose name is scrambled; no served library has it and
 * its callers do not tell what OooO() does, so the call is only logged.
 */
package com.blankj.utilcode.util;

import android.util.Log;

public final class OooO00o {
    public static void OooO() {
        Log.i("OooO00o", "OooO");
    }
}
