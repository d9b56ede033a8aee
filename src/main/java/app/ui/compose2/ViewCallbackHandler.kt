/*
 * Adapts one optional action into a one-argument callback whose kind decides how the argument is
 * read: a motion event, a Boolean, a permission result map, or a Context used to build a map view.
 */
package app.ui.compose2

import android.content.Context
import android.view.MotionEvent
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import X0.MapAttachStateListener

class ViewCallbackHandler(private val kind: Int, private val action: (() -> Any?)?) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0, 1 -> {
                // ACTION_DOWN runs the action and is not consumed.
                return if ((p0 as MotionEvent).action == 0) {
                    action?.invoke()
                    false
                } else {
                    // Any action other than ACTION_DOWN is reported as consumed.
                    true
                }
            }
            2 -> {
                // Only checks the type; a non-Boolean argument throws.
                p0 as Boolean
                // Kind 2 requires a non-null action.
                action!!.invoke()
                return Unit
            }
            3, 6, 8, 9, 12 -> {
                p0 as Boolean
                action?.invoke()
                return Unit
            }
            4, 5, 10, 11, 13 -> {
                action?.invoke()
                return Unit
            }
            7 -> {
                action?.invoke()
                return Unit
            }
            14 -> {
                // Runs the action only when the camera permission maps to true.
                if ((p0 as Map<*, *>)["android.permission.CAMERA"] == true) {
                    action!!.invoke()
                }
                return Unit
            }
            else -> {
                val context = p0 as Context
                // The action must supply the map options, possibly null.
                val map = MapView(context, action!!.invoke() as GoogleMapOptions?)
                val componentCallbacks = z8.MapComponentCallbacks(map)
                context.registerComponentCallbacks(componentCallbacks)
                val lifecycleObserver = z8.MapLifecycleEventObserver(map)
                // The tag keeps the callbacks and lifecycle observer with the view, and the attach
                // listener receives that same observer instance.
                map.tag = z8.MapTagData(componentCallbacks, lifecycleObserver)
                map.addOnAttachStateChangeListener(MapAttachStateListener(lifecycleObserver))
                return map
            }
        }
    }
}
