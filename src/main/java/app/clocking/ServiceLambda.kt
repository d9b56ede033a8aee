package app.clocking

import com.alritor.crewtracksandroid.services.ClockTrackingService
import com.google.android.gms.location.LocationResult

/** A location update of the clock service: its last location goes to DismissLambda's [kind] (0 checks the stop time). */
class ServiceLambda(private val service: ClockTrackingService, private val kind: Int) : (LocationResult) -> Unit {
    override fun invoke(result: LocationResult) {
        result.lastLocation?.let { DismissLambda(service, kind).invoke(it) }
    }
}
