package app.geofence

/**
 * Helper class for dismissing the dialog, updating the user's location or continuing the clock process
 */
internal class GeofenceDialogActions(
    private val dialog: ClockOutGeofenceDialog?,
    private val kind: Int
) : () -> Unit {
    /**
     * Kinds 0 and 2 only dismiss; kinds 1 and 3 send a location update first; any other kind
     * continues clocking out, then dismisses.
     */
    override fun invoke() {
        when (kind) {
            0, 2 -> dialog?.dismiss()
            1, 3 -> {
                dialog?.sendLocationUpdate()
                dialog?.dismiss()
            }
            else -> {
                dialog?.startClockProcess()
                dialog?.dismiss()
            }
        }
    }
}
