package theme

import app.theme.ThemeColors

/** The shift list's row colours, taken from the app theme. */
object CrewtracksColors {
    val selected = ThemeColors.selection
    val unselected = ThemeColors.surface
    val muted = ThemeColors.secondaryText
    val highlight = ThemeColors.accent
    val noData = ThemeColors.disabledText
}
