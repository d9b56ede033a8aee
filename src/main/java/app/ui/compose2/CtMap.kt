/*
 * Draws a Google map inside Compose in two forms: one frames a list of points of interest, the
 * other centres a single marker on a given location or on an address looked up through the
 * platform Geocoder. Both wrap the map in a Box whose touch filter passes touch events to an
 * optional callback, show a progress indicator until the map reports it has loaded, and fall back
 * to a title and message when there is nothing to place. Shared helpers turn an address into
 * coordinates plus a status that picks the error text, and build marker icons from a drawable or a
 * colour hue. Two extra entry points take packed colour and anchor values, a Composer and change
 * masks, unpack them and call the matching composable.
 */
package app.ui.compose2

import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import app.theme.ThemeColors
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.analytics.ErrorReporter.reportException

// Marker anchor at the bottom centre of the icon
val defaultColor = Offset(0.5f, 1.0f)

/**
 * Frames every marker, plus topLeftLimit when it is given, and draws them on one map; drawPath
 * only switches scroll gestures, and the my-location layer is on only when topLeftLimit is set and
 * fine location permission is already granted.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CtMap(
    markers: List<MapPoi>,
    modifier: Modifier,
    topLeftLimit: LatLng? = null,
    drawPath: Boolean = true,
    camera: CameraPositionState = rememberCameraPositionState(),
    onClick: (() -> Unit)? = null,
) {
    // Stays true until the map calls onMapLoaded, and while it is true the progress indicator is
    // shown instead of the empty-list message.
    val showActionBar = remember { mutableStateOf(true) }
    val showGoogleMapHelp = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Each touch event seen by the filter calls onClick, and returning false leaves the event
    // unconsumed, so it is not claimed here.
    val modifier = modifier
        .background(ThemeColors.background)
        .pointerInteropFilter(
            onTouchEvent = {
                onClick?.invoke()
                false
            },
        )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Keyed on the list, so a new list reframes the camera; an empty list leaves the camera
        // where it was, since a bounds builder with no points cannot be built.
        LaunchedEffect(markers) {
            // Frame the markers, together with the given location
            if (markers.isEmpty()) return@LaunchedEffect
            val bounds = LatLngBounds.builder()
            markers.forEach { bounds.include(it.position) }
            topLeftLimit?.let { bounds.include(it) }
            // The padding is 48 dp in pixels, for example 48 × 2.75 density = 132 px left around
            // the bounds.
            val padding = (48 * context.resources.displayMetrics.density).toInt()
            camera.move(CameraUpdateFactory.newLatLngBounds(bounds.build(), padding))
        }
        LaunchedEffect(camera.position) {
            if (!showGoogleMapHelp.value && camera.isMoving) {
                showGoogleMapHelp.value = true
            }
        }
        // The loading state takes priority over the empty message, so an empty list shows its
        // title and text only after the map has loaded.
        if (showActionBar.value) {
            CircularProgressIndicator(color = ThemeColors.primary)
        } else if (markers.isEmpty()) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(2131952051),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = stringResource(2131952050),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // The map is composed even while the indicator or message shows, since its onMapLoaded
        // callback is what clears the loading state.
        GoogleMap(
            modifier = Modifier
                .border(1.dp, ThemeColors.outline)
                .fillMaxSize(),
            cameraPositionState = camera,
            properties = MapProperties(
                isMyLocationEnabled = topLeftLimit != null &&
                    ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") ==
                    PackageManager.PERMISSION_GRANTED,
            ),
            uiSettings = MapUiSettings(scrollGesturesEnabled = drawPath),
            onMapLoaded = { showActionBar.value = false },
        ) {
            // One marker per point, drawn with the point's icon or tinted with its colour through
            // getMarkerIcon.
            markers.forEach { marker ->
                Marker(
                    state = MarkerState(position = marker.position),
                    title = marker.title,
                    snippet = marker.snippet,
                    icon = getMarkerIcon(context, marker.color, marker.icon),
                )
            }
        }
    }
}

/**
 * Shows one marker at location, or at the geocoded match for address when location is null, at the
 * given zoom; anchor places the icon relative to the point, and a circle is drawn only when
 * circleRadius is above zero.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CtMap(
    modifier: Modifier,
    color: Color,
    address: String?,
    location: LatLng? = null,
    zoom: Float = 12.0f,
    circleRadius: Double = 0.0,
    @DrawableRes icon: Int?,
    anchor: Offset = defaultColor,
    title: String?,
    snippet: String?,
    showMyLocation: Boolean = false,
    scrollEnabled: Boolean,
    camera: CameraPositionState = rememberCameraPositionState(),
    animateCamera: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Cleared by onMapLoaded once a map is shown, or by the lookup below when it ends without a
    // position.
    val isLoading = remember { mutableStateOf(true) }
    // Seeded with location so a given point is available at once; the effect below overwrites it
    // with the lookup result.
    val coordinates = remember { mutableStateOf(location) }
    // Starts as SUCCESS and is written before coordinates, so the error branch below reads the
    // status of the latest lookup.
    val geocodeStatus = remember { mutableStateOf(GeocodeStatus.SUCCESS) }
    val context = LocalContext.current
    val modifier = modifier
        .background(ThemeColors.background)
        .pointerInteropFilter(
            onTouchEvent = {
                onClick?.invoke()
                false
            },
        )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Restarts when either key changes; the blocking Geocoder call runs on Dispatchers.IO so
        // the main thread is not held during the lookup.
        LaunchedEffect(location, address) {
            // Use the given location, or else look the address up
            val (position, status) = if (location != null) {
                location to GeocodeStatus.SUCCESS
            } else {
                withContext(Dispatchers.IO) { getCoordinatesFromAddress(address, context) }
            }
            geocodeStatus.value = status
            coordinates.value = position
            if (position == null) {
                // No map is shown, so it never reports being loaded
                isLoading.value = false
            } else {
                val update = CameraUpdateFactory.newLatLngZoom(position, zoom)
                // animateCamera picks an animated move over an instant one; both go to the
                // position at the requested zoom.
                if (animateCamera) camera.animate(update) else camera.move(update)
            }
        }
        if (isLoading.value) {
            CircularProgressIndicator(color = color)
        } else if (coordinates.value == null) {
            val titleRes: Int
            val messageRes: Int
            when (geocodeStatus.value) {
                GeocodeStatus.ADDRESS_NOT_FOUND -> {
                    titleRes = 2131952051
                    messageRes = 2131952050
                }
                GeocodeStatus.NO_CONNECTION -> {
                    titleRes = 2131952353
                    messageRes = 2131952351
                }
                // Coordinates are null here while the status says success, a pairing the lookup
                // never returns, so it is reported and a separate pair of texts is shown.
                GeocodeStatus.SUCCESS -> {
                    reportException(
                        "CtMap",
                        IllegalStateException("Null coordinates with successful geocode status"),
                    )
                    titleRes = 2131953294
                    messageRes = 2131951970
                }
            }
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(titleRes),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = stringResource(messageRes),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Read once into a local so the null check smart-casts for the map and marker below.
        val position = coordinates.value
        if (position != null) {
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = camera,
                properties = MapProperties(
                    isMyLocationEnabled = showMyLocation &&
                        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") ==
                        PackageManager.PERMISSION_GRANTED,
                ),
                uiSettings = MapUiSettings(scrollGesturesEnabled = scrollEnabled),
                onMapLoaded = { isLoading.value = false },
            ) {
                Marker(
                    state = MarkerState(position = position),
                    title = title,
                    snippet = snippet,
                    icon = getMarkerIcon(context, color, icon),
                    anchor = anchor,
                )
                // The radius is in metres, and the default of zero draws no circle.
                if (circleRadius > 0.0) {
                    Circle(center = position, radius = circleRadius, strokeColor = color)
                }
            }
        }
    }
}

/**
 * The single-marker CtMap in the form compiled Java callers use (MarkerContentLambda): the colour and
 * the anchor come packed in longs, the composer and the change masks last.
 */
@JvmName("CtMarker")
fun CtMapCompiled(
    modifier: Modifier, color: Long, address: String?, location: LatLng?, zoom: Float, circleRadius: Double,
    icon: Int?, anchor: Long, title: String?, snippet: String?, showMyLocation: Boolean, scrollEnabled: Boolean,
    camera: CameraPositionState, animateCamera: Boolean, onClick: (() -> Unit)?, composer: Composer?, changed: Int, changed1: Int,
) = composer.compose {
    // The anchor long holds the x fraction's float bits in its high 32 bits and y's in the low 32;
    // the default Offset(0.5f, 1.0f) arrives as 0x3F0000003F800000, since 0.5f is 0x3F000000 and
    // 1.0f is 0x3F800000. The colour long is handed to Color unchanged as its packed value.
    val anchorOffset = Offset(Float.fromBits((anchor shr 32).toInt()), Float.fromBits(anchor.toInt()))
    CtMap(modifier, Color(color.toULong()), address, location, zoom, circleRadius, icon, anchorOffset, title, snippet,
        showMyLocation, scrollEnabled, camera, animateCamera, onClick)
}

/** The markers map in its compiled form (DeferredContent's restart); a null modifier or camera is the default one. */
@Suppress("UNCHECKED_CAST")
@JvmName("CtMapCompiledMarkers")
fun CtMap(markers: List<*>, modifier: Modifier?, topLeftLimit: LatLng?, drawPath: Boolean, camera: CameraPositionState?,
          onClick: (() -> Any?)?, composer: Composer?, changed: Int, defaults: Int) = composer.compose {
    // Elements are taken as MapPoi, onClick's result is dropped to fit the Unit callback, and a
    // null camera gets a remembered state of its own.
    CtMap(markers as List<MapPoi>, modifier ?: Modifier, topLeftLimit, drawPath, camera ?: rememberCameraPositionState(),
        onClick?.let { f -> { f(); Unit } })
}

/**
 * Calls the platform Geocoder synchronously, so callers keep it off the main thread as CtMap does,
 * and it uses the first of up to two matches. Null or blank input gives ADDRESS_NOT_FOUND without
 * a lookup, as does a null or empty result list, and any exception, whatever its cause, gives
 * NO_CONNECTION with null coordinates.
 */
internal fun getCoordinatesFromAddress(address: String?, context: Context): Pair<LatLng?, GeocodeStatus> {
    if (address == null || address.isBlank()) {
        return Pair(null, GeocodeStatus.ADDRESS_NOT_FOUND)
    }
    val geocoder = Geocoder(context)
    return try {
        val results = geocoder.getFromLocationName(address, 2) ?: emptyList()
        if (results.isEmpty()) {
            Pair(null, GeocodeStatus.ADDRESS_NOT_FOUND)
        } else {
            val first = results[0]
            Pair(LatLng(first.latitude, first.longitude), GeocodeStatus.SUCCESS)
        }
    } catch (e: Exception) {
        Pair(null, GeocodeStatus.NO_CONNECTION)
    }
}

// Uses the drawable as icon when there is one, else a default marker tinted with the colour's hue
internal fun getMarkerIcon(context: Context, color: Color, @DrawableRes icon: Int?): BitmapDescriptor {
    // A null icon id, or a drawable that cannot be loaded, falls back to the tinted default
    // marker; a loaded drawable is rasterised at 100 by 100 pixels whatever its own size.
    val bitmap = icon?.let { ContextCompat.getDrawable(context, it)?.toBitmap(100, 100) }
    return if (bitmap != null) {
        BitmapDescriptorFactory.fromBitmap(bitmap)
    } else {
        // Only the hue reaches defaultMarker, while saturation, lightness and alpha are dropped,
        // so pure red (1, 0, 0) becomes 255, 0, 0 and hue 0, and pure blue gives hue 240.
        val hsl = FloatArray(3)
        ColorUtils.RGBToHSL(
            (color.red * 255).toInt(),
            (color.green * 255).toInt(),
            (color.blue * 255).toInt(),
            hsl,
        )
        BitmapDescriptorFactory.defaultMarker(hsl[0])
    }
}
