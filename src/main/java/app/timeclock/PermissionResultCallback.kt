/*
 * Hands the map result and the onPermissionsGranted callback to fragment.handlePermissionResult.
 * Both kind branches make the same call, so the kind value does not change the outcome.
 */
package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment

class PermissionResultCallback(
    private val fragment: TimeclockCommonFragment,
    private val onPermissionsGranted: () -> Unit,
    private val kind: Int,
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(result: Map<String, Boolean>) {
        return when (kind) {
            0 -> fragment.handlePermissionResult(
                result,
                onPermissionsGranted
            )

            else -> fragment.handlePermissionResult(
                result,
                onPermissionsGranted
            )
        }
    }
}
