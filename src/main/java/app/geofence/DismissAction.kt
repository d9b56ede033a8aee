/*
 * Dismisses the held explanation dialog when invoked, or does nothing if it is null.
 */
package app.geofence

internal class DismissAction(private val dialog: OutsideGeofenceExplanationDialog?, index: Int) : Function0<Unit> {

    override fun invoke() {
        dialog?.dismiss()
    }
}
