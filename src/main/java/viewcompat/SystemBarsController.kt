package viewcompat

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import app.ui2.SystemBarsControllerImpl

/**
 * Controls the system bars of [window]; [impl] does the work through AndroidX's
 * WindowInsetsControllerCompat.
 */
class SystemBarsController(window: Window, view: View) {
    @JvmField
    val impl = SystemBarsControllerImpl(WindowInsetsControllerCompat(window, view))
}
