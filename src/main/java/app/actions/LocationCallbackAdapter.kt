/*
 * Adapts a task result to a single callback: success forwards the result, while failure logs with
 * a message picked by mode and passes null.
 */
package app.actions

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import android.util.Log

class LocationCallbackAdapter(
    private val mode: Int,
    private val callback: ((Any?) -> Unit)?
) : OnSuccessListener<Any?>,
    OnFailureListener {
    override fun onSuccess(location: Any?) {
        // Throws if callback is null; only mode 1's failure path tolerates a null callback.
        callback!!(location)
    }

    override fun onFailure(e: Exception) {
        if (this.mode == 1) {
            Log.e("Location Service", "Failed getting current location from FLPC", e)
            callback?.invoke(null)
        } else {
            val callback = callback!!
            Log.e("Location Service", "Failed getting last known location from FLPC", e)
            callback(null)
        }
    }
}
