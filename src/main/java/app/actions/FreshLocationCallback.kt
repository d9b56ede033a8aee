package app.actions

import android.location.Location

/**
 * Passes the location on to the callback if it is younger than [maxAgeMillis],
 * otherwise passes null.
 */
class FreshLocationCallback(private val maxAgeMillis: Long, private val callback: (Location?) -> Unit) :
    (Any?) -> Unit {
    override fun invoke(locationData: Any?) {
        val location = locationData as android.location.Location?
        if (location == null || System.currentTimeMillis() - location.time >= maxAgeMillis) {
            callback(null)
        } else {
            callback(location)
        }
    }
}
