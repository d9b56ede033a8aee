package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's colours (a dark theme: light text on dark surfaces), one name per role its screens ask for, and the theme that applies them. */
object ThemeColors {
    // Brand
    val primary = Color(0xFF42A5F5)
    @get:JvmName("getPrimaryUpper") val Primary = primary
    val accent = Color(0xFF29B6F6)
    @get:JvmName("getAccentUpper") val Accent = accent
    val accentColor = accent
    val secondary = Color(0xFF546E7A)
    val link = Color(0xFF64B5F6)
    val LinkColor = link
    val LinkText = link
    val progressIndicator = accent
    val selection = Color(0xFF284B6E)
    val selectionTint = accent
    val highlight = Color(0xFF2F4A63)
    @get:JvmName("getHighlightUpper") val Highlight = highlight

    // Surfaces
    val surface = Color(0xFF2B2B2B)
    @get:JvmName("getSurfaceUpper") val Surface = surface
    val onSurface = Color(0xFFFFFFFF)
    val secondarySurface = Color(0xFF363636)
    val background = Color(0xFF1F1F1F)
    @get:JvmName("getBackgroundUpper") val Background = background
    val backgroundColor = background
    val bg = background
    val contentBackground = surface
    val dialogBackground = surface
    @get:JvmName("getDialogBackgroundUpper") val DialogBackground = dialogBackground
    val panelBackground = Color(0xFF333333)
    val PanelColor = panelBackground
    val buttonPanelBackground = panelBackground
    val footerBackground = panelBackground
    val summaryBackground = panelBackground
    val sectionBackground = Color(0xFF3A3A3A)
    val sectionHeader = Color(0xFFE0E0E0)
    val headerBackground = Color(0xFF383838)
    val listHeaderBackground = headerBackground
    val headerColor = primary
    @get:JvmName("getHeaderColorUpper") val HeaderColor = headerColor
    val headerText = Color(0xFFFFFFFF)
    val ActionBar = primary
    val card = surface
    val listItem = surface
    val listBackground = background
    val rowBackground = surface
    val selectedRow = selection
    val selectedRowBackground = selection
    val selectedBackground = selection
    val unselectedBackground = surface
    val fieldBackground = Color(0xFF3C3C3C)
    val inputBackground = fieldBackground
    val statusBackground = Color(0xFF454545)
    val messageBackground = Color(0xFF4A4030)
    @get:JvmName("getMessageBackgroundUpper") val MessageBackground = messageBackground
    val NoResultsBackground = background
    val lunchCardBackground = Color(0xFF4A3A28)
    val mapPlaceholder = Color(0xFF454545)
    val MapPreviewBackground = mapPlaceholder
    val MapPreviewBorder = Color(0xFF5A5A5A)
    val TabBackground = surface
    val tabRowBackground = surface
    val scrim = Color(0xFF000000)
    val unread = Color(0xFF23364A)
    val surfaceHighlight = Color(0xFF3A3A3A)
    @get:JvmName("getSelectedBackgroundUpper") val SelectedBackground = selection

    // Lines
    val divider = Color(0xFF4A4A4A)
    @get:JvmName("getDividerUpper") val Divider = divider
    val dividerColor = divider
    val dividerBackground = divider
    val dividerPrimary = primary
    val dividerSecondary = divider
    val separator = divider
    val lineColor = divider
    val border = Color(0xFF5A5A5A)
    val outline = border
    val TabBorder = border
    val TabDivider = divider
    val totalBoxBorder = primary
    val usedBoxBorder = accent
    val DotBorder = Color(0xFFBDBDBD)

    // Text and icons
    val text = Color(0xFFFFFFFF)
    val t = text
    val textColor = text
    val textPrimary = text
    val primaryText = text
    val contentColor = text
    @get:JvmName("getContentColorUpper") val ContentColor = contentColor
    val secondaryText = Color(0xFFB0B0B0)
    val textSecondary = secondaryText
    val LabelText = secondaryText
    val labelColor = secondaryText
    val DurationText = text
    val phoneText = link
    val emptyText = secondaryText
    val hint = Color(0xFF8A8A8A)
    val lightColor = Color(0xFF757575)
    val disabled = Color(0xFF6E6E6E)
    val disabledText = disabled
    val disabledTextColor = disabled
    val iconTint = Color(0xFFE0E0E0)
    val iconTintDefault = iconTint
    val iconTintMuted = Color(0xFF9E9E9E)
    val iconTintDisabled = disabled
    val iconTintPrimary = primary
    val iconTintAccent = accent
    val iconTintSecondary = secondaryText
    val chevronTint = iconTintMuted
    val defaultColor = text
    val defaultMessageColor = text
    val messageDefault = text

    // States
    val error = Color(0xFFEF5350)
    val invalid = error
    val valid = Color(0xFF66BB6A)
    val overLimitColor = error
    val offTargetColor = Color(0xFFF57C00)
    val Active = valid
    val Inactive = disabled
    val Neutral = Color(0xFF9E9E9E)
    val clockInColor = valid
    val clockOutColor = error
    val LunchStatePrimary = Color(0xFFF57C00)
    val LunchStateSecondary = Color(0xFFFFB74D)
    val LunchStateTertiary = Color(0xFFFFE0B2)
    val badgeColor = error
    val alert = error
    val circleColor = accent
    val dotColor = accent
    val jobColor = primary
    val Marker = error
    val MapMarkerColor = Marker
    val BaseColor = primary
    @get:JvmName("getErrorUpper") val Error = error
    val Selected = selection
    val Unselected = surface
    val FOCUS_BACKGROUND = highlight
    val CLOCK_BORDER = DotBorder
    val CLOCK_IN = clockInColor
    val CLOCK_OUT = Neutral
    val CLOCK_LUNCH = LunchStatePrimary
    val CLOCK_DONE = clockOutColor

    // Plain colours
    val Black = Color(0xFF000000)
    val Gray = Color(0xFF9E9E9E)
    val white = Color(0xFFFFFFFF)
    val red = Color(0xFFE53935)
    val green = Color(0xFF43A047)
    val blue = Color(0xFF1E88E5)
    val orange = Color(0xFFFB8C00)
    val a = primary
    val b = accent
    val c = secondary
    val g = green
    val l = lightColor
    val m = divider
    val n = Neutral

    val typography = Typography()

    /** The app's Material theme around [content]. */
    @Composable
    fun AppTheme(content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = primary, secondary = accent, background = background, surface = surface,
                onSurface = onSurface, error = error, outline = border),
            typography = typography,
            content = content)
    }

    @JvmStatic @Composable
    fun provide(content: @Composable () -> Unit) = AppTheme(content)

    /** Radio buttons in the app's colours. */
    @Composable
    fun radioButtonColors() = androidx.compose.material3.RadioButtonDefaults.colors(
        selectedColor = accent, unselectedColor = iconTintMuted, disabledSelectedColor = disabled, disabledUnselectedColor = disabled)

    @JvmStatic @Composable
    fun wrap(content: @Composable () -> Unit) = AppTheme(content)
}

val DisabledColor = ThemeColors.disabled
val PrimaryColor = ThemeColors.primary
val OnPrimaryColor = ThemeColors.text
val MarkerColor = ThemeColors.Marker
val TrackColor = ThemeColors.divider
