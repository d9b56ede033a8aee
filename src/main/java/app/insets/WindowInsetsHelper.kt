package app.insets

import android.content.Context
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat

/**
 * Reads the current window insets from the window manager's current window metrics.
 */
object WindowInsetsHelper {
    fun getCurrentWindowInsets(context: Context): WindowInsetsCompat {
        // Throws if the context has no WindowManager service; currentWindowMetrics requires API
        // 30.
        val windowManager = context.getSystemService(WindowManager::class.java)!!
        // Passing null as the view means the insets are not adjusted against any attached view
        // hierarchy.
        return WindowInsetsCompat.toWindowInsetsCompat(windowManager.currentWindowMetrics.windowInsets, null)
    }
}
