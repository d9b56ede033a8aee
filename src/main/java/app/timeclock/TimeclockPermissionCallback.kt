/*
 * Callback that, depending on its code, either clears the timeclock model and runs cleanup, or
 * requests location permissions.
 */
package app.timeclock

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment

class TimeclockPermissionCallback(
    private val fragment: TimeclockCommonFragment,
    private val cleanup: () -> Unit,
    private val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                // The model is cleared before cleanup runs.
                fragment.getTimeclockModel().clear()
                cleanup()
            }
            else -> {
                // Coarse and fine location are requested together. The result goes to
                // PermissionResultCallback, mode 0.
                fragment.launchPermissionRequest(
                    arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
                    PermissionResultCallback(fragment, cleanup, 0),
                )
            }
        }
    }
}
