/*
 * Closes the held warning dialog when invoked; kind 0, 1 or any other value dismisses it, and a
 * null dialog does nothing.
 */
package app.geofence

class DismissAction2(private val dialog: OutsideGeofenceWarningDialog?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                dialog?.dismiss()
            }
            1 -> {
                dialog?.dismiss()
            }
            else -> dialog?.dismiss()
        }
    }
}
