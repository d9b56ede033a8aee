/*
 * One callback class serves several dialog buttons, chosen by index. Index 0 dismisses the dialog.
 * Index 1 opens an add-job dialog seeded from this one, and any other index sends a location
 * update and then dismisses.
 */
package app.geofence

class GeofenceDialogCallback(
    val dialog: GeofenceJobSelectionDialog?,
    val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                val d = dialog
                if (d != null) {
                    d.dismiss()
                }
            }

            1 -> {
                val d = dialog
                if (d != null) {
                    // When the add-job dialog completes, it closes this selection dialog.
                    AddJobItemGeofenceDialog(
                        d.activity,
                        d.userIds,
                        d.includeOtherJobs,
                        d.viewModel.location,
                        { _, _ ->
                            d.dismiss()
                        }
                    ).show(d.activity)
                }
            }

            else -> {
                // The update is sent while the dialog is still open, before dismissal.
                val d = dialog
                if (d != null) {
                    d.sendLocationUpdate()
                }
                if (d != null) {
                    d.dismiss()
                }
            }
        }
    }
}
