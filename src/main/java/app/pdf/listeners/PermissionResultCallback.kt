/*
 * Adapts activity-result callbacks for permission requests: kind 0 only clears the activity's
 * requesting flag, and any other kind also passes the granted-permissions map to a pending
 * callback.
 */
package app.pdf.listeners

import androidx.activity.result.ActivityResultCallback
import com.alritor.crewtracksandroid.activities.AlritorActivity

class PermissionResultCallback(
    val activity: AlritorActivity,
    val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                activity.isRequestingPermission = false
            }
            else -> {
                val perms = value as Map<*, *>
                // The flag is cleared before the callback runs, and the callback is dropped
                // afterwards so a later result cannot invoke it again.
                activity.isRequestingPermission = false
                activity.pendingPermissionCallback?.invoke(perms)
                activity.pendingPermissionCallback = null
            }
        }
    }
}
