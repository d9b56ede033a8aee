package theme

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

// The backgrounds of the geofence job list's empty-state banners.
val EmptyJobsBackground: Color get() = ThemeColors.MessageBackground
val NoMatchingJobsBackground: Color get() = ThemeColors.NoResultsBackground
