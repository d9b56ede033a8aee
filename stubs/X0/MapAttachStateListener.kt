// Stand-in for the attach-state listener that maps-compose's GoogleMap adds to its map view (an anonymous class
// there, not reachable from outside the library), as app/ui/compose2/ViewCallbackHandler.kt adds it.
package X0

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import z8.MapLifecycleEventObserver

/**
 * Ties a map view's [observer] to the lifecycle of the window it is attached to, and brings the
 * map view back to CREATED when it is detached.
 */
class MapAttachStateListener(private val observer: MapLifecycleEventObserver) : View.OnAttachStateChangeListener {
    private var lifecycle: Lifecycle? = null

    override fun onViewAttachedToWindow(v: View) {
        val owner = v.findViewTreeLifecycleOwner() ?: return
        lifecycle = owner.lifecycle.also { it.addObserver(observer) }
    }

    override fun onViewDetachedFromWindow(v: View) {
        lifecycle?.removeObserver(observer)
        lifecycle = null
        observer.moveToLifecycleState(Lifecycle.State.CREATED)
    }
}
