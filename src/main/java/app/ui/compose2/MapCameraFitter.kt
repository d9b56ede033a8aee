/*
 * Moves a map camera so it shows a list of points, plus a center location when one exists and
 * fine-location permission is granted. More than one point, or a permitted center, leads to fitted
 * bounds with 48dp padding. Otherwise a single point gets a fixed-zoom view, and no points leaves
 * the camera untouched.
 */
package app.ui.compose2

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.maps.CameraUpdateFactory

class MapCameraFitter(private val points: List<MapPoi>, private val center: LatLng?, private val context: Context, private val mapController: CameraPositionState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With two or more points the center check is skipped here and done later.
        if (points.size <= 1) {
            val includeCenter = center != null &&
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
            if (!includeCenter) {
                // A single point (or none) is shown at a fixed zoom instead of fitted bounds.
                if (points.isNotEmpty()) {
                    // Zoom 14 centres on the only point.
                    val position = CameraPosition.fromLatLngZoom(points.first().position, 14.0f)
                    mapController.move(CameraUpdateFactory.newCameraPosition(position))
                }
                return
            }
        }
        val latlngbounds = LatLngBounds.Builder().apply {
            for (point in points) {
                include(point.position)
            }
        }
        if (center != null) {
            // Rechecked because lists of two or more points never ran the earlier check.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                latlngbounds.include(center)
            }
        }
        // Reaching here means at least one position was included, which build requires; the 48dp
        // padding becomes 96 pixels at density 2.0.
        mapController.move(CameraUpdateFactory.newLatLngBounds(latlngbounds.build(), (48 * context.resources.displayMetrics.density).toInt()))
    }
}
