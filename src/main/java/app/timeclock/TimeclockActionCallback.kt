/*
 * Routes several small timeclock fragment actions through one no-argument callback, chosen by the
 * action code given at construction. Code 3 returns a location callback; every other code returns
 * Unit.
 */
package app.timeclock

import android.content.Intent
import android.net.Uri

import app.actions.LocationProvider

import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment

class TimeclockActionCallback(
    private val fragment: TimeclockCommonFragment,
    private val action: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (action) {
            0 -> fragment.reloadData()
            1 -> {
                // Opens the system app-details settings screen for this app's package.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.addFlags(268435456)
                val uri = android.net.Uri.fromParts("package", fragment.getActivity()?.packageName, null)
                intent.data = uri
                fragment.startActivity(intent)
            }
            // The pending request is cancelled first; the dialog is dismissed only if one exists.
            2 -> {
                fragment.cancelPendingRequest()
                val dialog = fragment.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            3 -> {
                val context = fragment.requireContext()
                // Returns the location-updated callback built from the fragment's context with
                // false.
                return LocationProvider.getLocationUpdatedCallback(context, false)
            }
            else -> fragment.showPendingDialog()
        }
        // Codes 0 to 2, and any unknown code handled by the else branch, return Unit.
        return Unit
    }
}
