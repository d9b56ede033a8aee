package app.analytics

import androidx.lifecycle.Lifecycle
import com.alritor.crewtracksandroid.models.FileRecord
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import z8.P0_2
import z8.MapTagData
import z8.j_2

/**
 * Function object whose behaviour is chosen by [id]: string forms of file records,
 * map state factories, map view release and no-op map callbacks
 */
class RecordLabelFormatter(private val id: Int) : (Any?) -> Any {
    /**
     * Ids 0, 4, 5, 8, 9 and 10 only check the argument's type and return Unit. A wrong type throws
     * ClassCastException, and any id outside 0..10 expects a LatLng.
     */
    override fun invoke(label: Any?): Any {
        when(id) {
            0 -> label as B7.a_2
            1 -> return (label as FileRecord).toString()
            2 -> return (label as FileRecord).toString()
            3 -> return j_2(label as CameraPosition)
            4 -> label as F6.c_2
            5 -> label as D6.c_2
            6 -> {
                // Releases the map view: drops its callbacks and destroys its lifecycle observer
                val view = label as D6.c_2
                val mapTag = view.tag as MapTagData
                view.context.unregisterComponentCallbacks(mapTag.componentCallbacks)
                val observer = mapTag.lifecycleObserver
                // Only an observer past INITIALIZED is moved to DESTROYED.
                if (observer.currentLifecycleState > Lifecycle.State.INITIALIZED) {
                    observer.moveToLifecycleState(Lifecycle.State.DESTROYED)
                }
                // A second release of the same view throws, since a null tag fails the non-null
                // cast.
                view.tag = null
            }
            7 -> {
                // This callback always returns false.
                label as F6.i
                return false
            }
            8 -> label as F6.i
            9 -> label as F6.i
            10 -> label as F6.i
            else -> return P0_2(label as LatLng)
        }
        return Unit
    }
}
