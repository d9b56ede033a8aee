// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.settings.SettingsThemeConfiguration (the colours of
// the settings screen, read from the context's theme). The stand-in keeps the context it reads from.
package com.pspdfkit.ui.settings

import android.content.Context
import android.graphics.Color
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.ThemeUtils

class SettingsThemeConfiguration(val context: Context) {
    val background: Int = Color.WHITE
    val titleTextColor: Int = Color.BLACK
    val labelTextColor: Int = Color.DKGRAY
    val dividerColor: Int = Color.LTGRAY
    /** Tint of a selected option; the theme's accent colour. */
    val selectedColor: Int = ThemeUtils.getThemeColor(context, R.attr.colorAccent, android.R.color.holo_blue_dark)
    val unselectedColor: Int = Color.GRAY
}
