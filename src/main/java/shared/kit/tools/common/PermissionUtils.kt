package shared.kit.tools.common

import android.content.Context
import android.provider.Settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object PermissionUtils {
    /** Emits whether the app may set the ringtone: it needs to write system settings. */
    fun checkSetRingPermissions(context: Context): Flow<Boolean> = flow {
        // The flow is cold, so every collect checks again and sees a grant made in settings
        // meanwhile. canWrite needs API 23.
        emit(Settings.System.canWrite(context))
    }
}
