package app.theme

import androidx.compose.ui.graphics.Color

// Colours of the camera screen, which is always dark whatever the app theme.

/** Behind the live feed and the captured picture. */
val Dark = Color(0xFF000000)

/** Icons drawn over the feed. */
val IconTint = Color(0xFFFFFFFF)

/** The capture button. */
val PrimaryFabColor = ThemeColors.green

/** The smaller camera buttons beside it. */
val SecondaryFabColor = ThemeColors.white
