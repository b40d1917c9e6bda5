package shared.kit.tools.common

/** Whether the ring at url may be set as the ringtone. */
data class RingPermissionResult(val granted: Boolean, val url: String)
