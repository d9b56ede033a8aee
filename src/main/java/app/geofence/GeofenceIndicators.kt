package app.geofence

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.alritor.crewtracksandroid.R

/** Colors of the geofence states: inside a job's geofence, outside it, and not known. */
val GeofenceInsideColor = Color(0xFF66BB6A)
val GeofenceOutsideColor = Color(0xFFEF5350)
val GeofenceUnknownColor = Color(0xFF9E9E9E)

/** The tint of the crew indicator in job rows. */
val CrewIndicatorColor = Color(0xFF90A4AE)

/** The punch was made inside the job's geofence. */
@Composable
fun InsideGeofenceIcon(modifier: Modifier = Modifier) =
    Icon(painterResource(R.drawable.ic_check), contentDescription = null, modifier = modifier, tint = GeofenceInsideColor)

/** The punch was made outside the job's geofence. */
@Composable
fun OutsideGeofenceIcon(modifier: Modifier = Modifier) =
    Icon(painterResource(R.drawable.ic_geofence_warning), contentDescription = null, modifier = modifier, tint = GeofenceOutsideColor)

/** Where the punch was made is not known (geofencing off or no location). */
@Composable
fun UnknownGeofenceIcon(modifier: Modifier = Modifier) =
    Icon(painterResource(R.drawable.ic_location), contentDescription = null, modifier = modifier, tint = GeofenceUnknownColor)

/** The job can only be clocked into from inside its geofence. */
@Composable
fun GeofenceRequiredIcon(modifier: Modifier = Modifier) =
    Icon(painterResource(R.drawable.marker_job_geofence), contentDescription = null, modifier = modifier, tint = GeofenceOutsideColor)
