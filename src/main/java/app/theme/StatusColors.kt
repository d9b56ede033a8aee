package app.theme

import androidx.compose.ui.graphics.Color

// The colours of a yes / no / not-yet-answered status (the photo rows' answers).
val PositiveColor: Color get() = ThemeColors.valid
val NegativeColor: Color get() = ThemeColors.invalid
val NeutralColor: Color get() = ThemeColors.primary
