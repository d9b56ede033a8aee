package app.photo

import android.location.Location
import app.sync.ModelInstanceTracker
import com.alritor.crewtracksandroid.models.Timelog

/** One location fix awaited for the timelogs of one or more clock events (PhotoGpsHelper). */
class LocationRequest2(val models: MutableList<ModelInstanceTracker<Timelog>>, val clockIn: Boolean) {
    // Set once the clock events of the request were all added
    var completed = false
    // The fix, once it came
    var location: Location? = null
}
