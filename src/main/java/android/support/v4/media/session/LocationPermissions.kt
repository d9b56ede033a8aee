package android.support.v4.media.session

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.alritor.crewtracksandroid.R

/**
 * Location permission helpers shared by the clock pages, the notes page and the activity.
 */
object LocationPermissions {
    /** Whether a location provider (GPS or network) is switched on. */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return try {
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            false
        }
    }

    /** Whether the fine location permission is granted. */
    @JvmStatic
    fun hasFineLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Explains why the location is needed; OK runs [onContinue], a cancel button is offered when [cancelable]. */
    @JvmStatic
    fun showPermissionRationale(context: Context, cancelable: Boolean, onContinue: () -> Unit) {
        val builder = AlertDialog.Builder(context)
            .setTitle(R.string.no_location_permission_title)
            .setMessage(R.string.warning_photo_location_permission)
            .setPositiveButton(R.string.ok) { _, _ -> onContinue() }
        if (cancelable) builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }
}
