// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.settings.SettingsOptions (the reader settings that
// the settings screen shows and edits: page transition, layout, scroll direction, the visible
// items and the screen timeout).
package com.pspdfkit.ui.settings

import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.configuration.theming.ThemeMode
import java.util.EnumSet

data class SettingsOptions(
    var scrollDirection: PageScrollDirection = PageScrollDirection.HORIZONTAL,
    var scrollMode: PageScrollMode = PageScrollMode.PER_PAGE,
    var layoutMode: PageLayoutMode = PageLayoutMode.AUTO,
    /** The screen timeout in ms: 0 keeps the system's, Long.MAX_VALUE keeps the screen on. */
    var screenTimeoutMillis: Long = 0L,
    val visibleItems: MutableSet<SettingsMenuItemType> = EnumSet.allOf(SettingsMenuItemType::class.java),
    var themeMode: ThemeMode = ThemeMode.DEFAULT,
    /** Snapping of drawn shapes to points of other annotations. */
    var snapToPoint: Boolean = false,
    /** Snapping of a shape to its own points and lines. */
    var snapToSelf: Boolean = false,
    /** Guide lines shown while snapping to self. */
    var showSmartGuides: Boolean = false,
) {
    /** Whether [other] holds the same settings. */
    fun compare(other: SettingsOptions): Boolean = this == other
}
