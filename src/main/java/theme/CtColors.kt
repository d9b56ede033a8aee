package theme

import app.theme.ThemeColors

/** The geofence dialog's colours, as its compiled layout takes them (a text colour as its packed value). */
object CtColors {
    val linkText: Long get() = ThemeColors.LinkText.value.toLong()
    val mapBorder get() = ThemeColors.MapPreviewBorder
    val mapBackground get() = ThemeColors.MapPreviewBackground
    val markerTint get() = ThemeColors.MapMarkerColor
}
