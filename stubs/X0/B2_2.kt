// Stand-in for a maps-compose internal class (its name as the app's build left it) that app/ui/compose2/ViewCallbackHandler.kt
// names; the library keeps the real one internal. Only the members the app calls.
package X0

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import z8.Z_2

/**
 * Ties a map view's [observer] to the lifecycle of the window it is attached to, and brings the
 * map view back to CREATED when it is detached.
 */
class B2_2(private val observer: Z_2) : View.OnAttachStateChangeListener {
    private var lifecycle: Lifecycle? = null

    override fun onViewAttachedToWindow(v: View) {
        val owner = v.findViewTreeLifecycleOwner() ?: return
        lifecycle = owner.lifecycle.also { it.addObserver(observer) }
    }

    override fun onViewDetachedFromWindow(v: View) {
        lifecycle?.removeObserver(observer)
        lifecycle = null
        observer.b(Lifecycle.State.CREATED)
    }
}
