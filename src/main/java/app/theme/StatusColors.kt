package app.theme

import androidx.compose.ui.graphics.Color

// The colours of a yes / no / not-yet-answered status (the photo rows' answers).
val PositiveColor: Color get() = ThemeColors.green
val NegativeColor: Color get() = ThemeColors.red
val NeutralColor: Color get() = ThemeColors.primary
