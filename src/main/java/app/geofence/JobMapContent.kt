/*
 * Lays out a job's location details for a clock-in or clock-out: two clockIn-dependent messages, a
 * distance line, the job name, a tappable address and a map with the job marker. The map and the
 * enclosing column share columnScrollingEnabled, which tapping the map turns off and a stopped
 * camera turns back on.
 */
package app.geofence

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.google.maps.android.compose.rememberCameraPositionState
import app.theme.ThemeColors
import app.ui.compose2.CtMap
import app.ui.compose2.MapPoi
import compose.annotatedStringResource

@Composable
fun ColumnScope.JobMapContent(clockIn: Boolean, distanceMeters: Double?, useKm: Boolean, jobName: String, address: String?, coordinates: Coordinates, punchCoordinates: Coordinates?, context: Context, columnScrollingEnabled: MutableState<Boolean>) {
    // Every text line adds its own 16dp bottom gap inside this 24dp by 16dp padding.
    Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
        // Both this text and the next have a clock-in and a clock-out string resource, picked by
        // clockIn.
        Text(
            text = stringResource(if (clockIn) 2131952428 else 2131952433),
            modifier = Modifier.padding(bottom = 16.dp),
        )
        Text(
            text = stringResource(if (clockIn) 2131952424 else 2131952429),
            modifier = Modifier.padding(bottom = 16.dp),
        )
        // With no distance, a clockIn-dependent message replaces the number; otherwise meters are
        // converted for the unit setting, e.g. 2414.0 m gives 2.414 with useKm, or about 1.5 (2414
        // / 1609.344 meters per mile) without.
        val distance = if (distanceMeters == null) {
            if (clockIn) {
                annotatedStringResource(2131952427)
            } else {
                annotatedStringResource(2131952432)
            }
        } else if (useKm) {
            annotatedStringResource(2131952434, distanceMeters / 1000.0)
        } else {
            annotatedStringResource(2131952437, distanceMeters / 1609.344)
        }
        Text(
            text = distance,
            modifier = Modifier.padding(bottom = 16.dp),
        )
        Text(
            text = jobName,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // A null or blank address falls back to the coordinates' text form; tapping it calls
        // openInMaps with the job coordinates and name.
        Text(
            text = if (!address.isNullOrBlank()) address else coordinates.toString(),
            modifier = Modifier
                .clickable { openInMaps(context, coordinates, jobName) }
                .padding(bottom = 16.dp),
            color = ThemeColors.LinkText,
        )
        // This camera state is also passed to CtMap, so its isMoving follows the map's movement.
        val cameraPositionState = rememberCameraPositionState()
        // Scrolling of the surrounding column is turned back on once the map stops moving
        LaunchedEffect(cameraPositionState.isMoving) {
            if (!cameraPositionState.isMoving) {
                columnScrollingEnabled.value = true
            }
        }
        // In inspection mode, as in Compose previews, a bordered placeholder of the same size
        // stands in for the map, and its label only says whether distanceMeters is known.
        if (LocalInspectionMode.current) {
            Box(
                modifier = Modifier
                    .height(250.dp)
                    .fillMaxWidth()
                    .padding(bottom = 24.dp)
                    .border(1.dp, ThemeColors.MapPreviewBorder)
                    .background(ThemeColors.MapPreviewBackground),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = if (distanceMeters != null) "Map with Punch and Job Markers" else "Map with ONLY Job Marker",
                )
            }
        } else {
            // Only the job marker is listed; its subtitle uses the same address-or-coordinates
            // fallback as the text above.
            val markers = listOf(
                MapPoi(
                    coordinates = coordinates.toLatLng(),
                    customIcon = R.drawable.ic_place,
                    markerOffset = Offset(0.5f, 0.75f),
                    title = jobName,
                    subtitle = if (address.isNullOrBlank()) coordinates.toString() else address,
                    color = ThemeColors.MapMarkerColor,
                )
            )
            // Null when no punch coordinates are given; the value goes to CtMap as topLeftLimit.
            val punchLatLng = punchCoordinates?.toLatLng()
            // Tapping the map turns off column scrolling, and the LaunchedEffect above turns it
            // back on when the camera stops.
            CtMap(markers = markers, modifier = Modifier
                .height(250.dp)
                .fillMaxWidth()
                .padding(bottom = 24.dp),
                topLeftLimit = punchLatLng,
                camera = cameraPositionState,
                onClick = { columnScrollingEnabled.value = false })
        }
    }
}
