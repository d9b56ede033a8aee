package app.ui2

import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides and shows system bars by type (WindowInsetsCompat.Type: 1 status bars, 2 navigation bars).
 */
class SystemBarsControllerImpl(private val controller: WindowInsetsControllerCompat) {
    /** Hidden bars come back for a moment on a swipe from the edge. */
    fun applyBarsBehavior() {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun hide(type: Int) = controller.hide(type)

    fun show(type: Int) = controller.show(type)
}
