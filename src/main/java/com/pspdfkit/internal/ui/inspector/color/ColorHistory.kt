package com.pspdfkit.internal.ui.inspector.color

import android.content.Context
import android.graphics.Color
import com.pspdfkit.preferences.PSPDFKitPreferences

/**
 * Helper class for handling recently used colors.
 */
internal class ColorHistory(val context: Context) {
    companion object {
        const val MAX_HISTORY = 18
    }

    val preferences: PSPDFKitPreferences = PSPDFKitPreferences.get(context)

    fun addColor(color: Int) {
        // Ignore transparent color.
        if (Color.alpha(color) == 0) {
            return
        }

        // The list is changed and written back below.
        val recentColors = preferences.recentlyUsedColors

        //  Bring the currently selected color to the beginning of the list.
        if (recentColors.contains(color)) {
            recentColors.remove(color)
        }

        // Insert selected color at the front of the recent colors.
        recentColors.add(0, color)

        // Remove all exceeding
        while (recentColors.size > MAX_HISTORY) {
            recentColors.removeAt(recentColors.size - 1)
        }

        preferences.recentlyUsedColors = recentColors
    }

    fun getRecentColors(): List<Int> = preferences.recentlyUsedColors
}
