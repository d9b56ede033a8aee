package app.geofence

import android.content.Context
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import app.actions.LocationProvider

/**
 * Helper class for opening a job location
 */
internal class OpenJobLocationAction(
    private val context: Context,
    private val jobCoordinates: Coordinates,
    private val jobName: String,
    private val kind: Int
) : () -> Unit {
    /**
     * Every kind opens the map at the job coordinates, labelled with the job name.
     */
    override fun invoke() {
        when (kind) {
            0 -> LocationProvider.openGoogleMaps(context, jobCoordinates, jobName)
            else -> LocationProvider.openGoogleMaps(context, jobCoordinates, jobName)
        }
    }
}

/** Opens the map app at the job's [coordinates], labelled with [jobName]. */
internal fun openInMaps(context: Context, coordinates: Coordinates, jobName: String) =
    LocationProvider.openGoogleMaps(context, coordinates, jobName)
