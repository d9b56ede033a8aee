/*
 * Resolves a typed address to map coordinates when none are known and applies the outcome to the
 * three map-related states on the main dispatcher. A non-blank address goes through
 * getCoordinatesFromAddress and then SelectLocationSuspendLambda, while a null or blank address
 * runs ClearAddressSuspendLambda instead. When a location was already given, invoke does nothing.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeocodeAddressCoroutine(
    private val location: LatLng?,
    private val address: String?,
    private val context: Context,
    private val mapState: MutableState<Any?>,
    private val markerState: MutableState<Any?>,
    private val routeState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Only look the address up when no coordinates are known yet
        if (location == null) {
            if (!address.isNullOrBlank()) {
                val tuple = getCoordinatesFromAddress(address, context)
                val result = tuple.first
                val result2 = tuple.second
                val block = SelectLocationSuspendLambda(result, result2, routeState, mapState, markerState, null)
                // invoke does not switch dispatcher before the lookup; only the block built from
                // the result is moved to Main.
                withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Unit)
            } else {
                val block = ClearAddressSuspendLambda(mapState, markerState, null)
                withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
