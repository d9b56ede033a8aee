package app.geofence

/**
 * Helper class for dismissing a dialog, if there is one
 */
internal class DismissDialogAction(
    private val dialog: OutsideGeofenceError?,
    private val kind: Int
) : () -> Unit {
    /**
     * Every kind dismisses the dialog; a null dialog makes this a no-op.
     */
    override fun invoke() {
        when (kind) {
            0 -> dialog?.dismiss()
            1 -> dialog?.dismiss()
            else -> dialog?.dismiss()
        }
    }
}
