package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's colours, one name per role its screens ask for, and the theme that applies them. The screens are light, as
 * the pages draw much of their text in the default colour (black, no theme gives them another): pages, rows, cards and
 * dialogs are white or light grey and their text is dark ([text]); a "white" button is filled with [text] and labelled
 * in [surface], a coloured one is labelled in [text]. The navigation drawer is navy with white text ([t]); headers and
 * badges in the blues carry white text ([background], [surface], [lightColor] on them). The names that serve both under
 * black text and as white text's background or as a colour on white are mid tones that both read on ([primary],
 * [headerBackground], [highlight]).
 */
object ThemeColors {
    // Brand
    // A mid blue: under white text (headers, badges), under black text (the equipment card) and as text on white
    val primary = Color(0xFF1E88E5)
    @get:JvmName("getPrimaryUpper") val Primary = primary
    val accent = Color(0xFF0277BD)
    @get:JvmName("getAccentUpper") val Accent = accent
    val accentColor = accent
    val secondary = Color(0xFF546E7A)
    val link = Color(0xFF1976D2)
    val LinkColor = link
    val LinkText = link
    val progressIndicator = accent
    val selection = Color(0xFFBBDEFB)
    val selectionTint = Color(0xFFE3F2FD)
    // Text on white and the background of a selected settings row (black text) alike
    val highlight = primary
    @get:JvmName("getHighlightUpper") val Highlight = highlight

    // Surfaces (black text on them)
    val surface = Color(0xFFFFFFFF)
    @get:JvmName("getSurfaceUpper") val Surface = surface
    val onSurface = Color(0xFF212121)
    val secondarySurface = Color(0xFFF2F2F2)
    val background = Color(0xFFFFFFFF)
    @get:JvmName("getBackgroundUpper") val Background = background
    val backgroundColor = background
    val bg = background
    val contentBackground = surface
    val dialogBackground = surface
    @get:JvmName("getDialogBackgroundUpper") val DialogBackground = dialogBackground
    val panelBackground = Color(0xFFECEFF1)
    val PanelColor = panelBackground
    val buttonPanelBackground = Color(0xFFF5F5F5)
    val footerBackground = buttonPanelBackground
    // Under white text (the shift's total)
    val summaryBackground = primary
    val sectionBackground = Color(0xFFEEEEEE)
    val sectionHeader = Color(0xFF37474F)
    // Black text on it (list and table headers, picker type rows) and white (report toolbar, settings section headers)
    val headerBackground = Color(0xFF5E7FA8)
    val listHeaderBackground = Color(0xFFE8EAF0)
    val headerColor = Color(0xFFE3F2FD)
    // The allocation list's header, white text ([BaseColor]) on it
    @get:JvmName("getHeaderColorUpper") val HeaderColor = primary
    val headerText = Color(0xFF000000)
    val ActionBar = primary
    val card = surface
    val listItem = surface
    val listBackground = Color(0xFFF5F5F5)
    val rowBackground = surface
    val selectedRow = selection
    val selectedRowBackground = selection
    val selectedBackground = selection
    val unselectedBackground = surface
    val fieldBackground = Color(0xFFFFFFFF)
    val inputBackground = fieldBackground
    val statusBackground = Color(0xFFE3F2FD)
    val messageBackground = Color(0xFFFFF3E0)
    @get:JvmName("getMessageBackgroundUpper") val MessageBackground = messageBackground
    val NoResultsBackground = Color(0xFFF5F5F5)
    val lunchCardBackground = Color(0xFFFFF3E0)
    val mapPlaceholder = Color(0xFFEEEEEE)
    val MapPreviewBackground = mapPlaceholder
    val MapPreviewBorder = Color(0xFFBDBDBD)
    val TabBackground = surface
    val tabRowBackground = surface
    val scrim = Color(0xFF000000)
    val unread = Color(0xFFE3F2FD)
    val surfaceHighlight = Color(0xFFEEEEEE)
    @get:JvmName("getSelectedBackgroundUpper") val SelectedBackground = selection

    // Lines (and the light grey of section bars under black text)
    val divider = Color(0xFFE0E0E0)
    @get:JvmName("getDividerUpper") val Divider = divider
    val dividerColor = divider
    val dividerBackground = divider
    val dividerPrimary = primary
    val dividerSecondary = divider
    val separator = divider
    val lineColor = divider
    val border = Color(0xFFBDBDBD)
    val outline = border
    val TabBorder = border
    val TabDivider = divider
    val totalBoxBorder = primary
    val usedBoxBorder = accent
    val DotBorder = Color(0xFFBDBDBD)

    // Text and icons
    // Text on the light surfaces, the label of the coloured buttons and the fill of a "white" button (whose label is [surface])
    val text = Color(0xFF212121)
    // Text on the navy drawer and the backgrounds of a job-info dialog
    val t = Color(0xFFFFFFFF)
    val textColor = text
    val textPrimary = text
    val primaryText = text
    val contentColor = text
    @get:JvmName("getContentColorUpper") val ContentColor = contentColor
    val secondaryText = Color(0xFF616161)
    val textSecondary = secondaryText
    val LabelText = secondaryText
    val labelColor = secondaryText
    val DurationText = text
    val phoneText = link
    val emptyText = secondaryText
    val hint = Color(0xFF8C8C8C)
    // White: the background of a job item's category list, the report page and the text on a status badge
    val lightColor = Color(0xFFFFFFFF)
    val disabled = Color(0xFF8E8E8E)
    val disabledText = Color(0xFF757575)
    val disabledTextColor = Color(0xFF9E9E9E)
    val iconTint = Color(0xFF424242)
    val iconTintDefault = iconTint
    val iconTintMuted = Color(0xFF9E9E9E)
    val iconTintDisabled = disabled
    val iconTintPrimary = primary
    val iconTintAccent = accent
    val iconTintSecondary = secondaryText
    val chevronTint = iconTintMuted
    val defaultColor = text
    // Messages over the camera's picture, which is always dark
    val defaultMessageColor = Color(0xFFFFFFFF)
    val messageDefault = defaultMessageColor

    // States
    val error = Color(0xFFC62828)
    val invalid = error
    val valid = Color(0xFF2E7D32)
    val overLimitColor = error
    val offTargetColor = Color(0xFFE65100)
    val Active = valid
    val Inactive = disabled
    val Neutral = Color(0xFF9E9E9E)
    val clockInColor = valid
    val clockOutColor = error
    // The drawer's buttons (white text on them) and the lunch dot
    val LunchStatePrimary = Color(0xFFE65100)
    val LunchStateSecondary = Color(0xFF2E7D32)
    val LunchStateTertiary = Color(0xFFFFFFFF)
    val badgeColor = error
    val alert = error
    val circleColor = accent
    val dotColor = accent
    val jobColor = primary
    val Marker = error
    val MapMarkerColor = Marker
    // The page's white, shown as a margin around a panel and as the text on [HeaderColor]
    val BaseColor = Color(0xFFFFFFFF)
    @get:JvmName("getErrorUpper") val Error = error
    val Selected = selection
    val Unselected = surface
    val FOCUS_BACKGROUND = selection
    val CLOCK_BORDER = DotBorder
    val CLOCK_IN = clockInColor
    val CLOCK_OUT = Neutral
    val CLOCK_LUNCH = LunchStatePrimary
    val CLOCK_DONE = clockOutColor

    // Plain colours (the buttons': light enough for their dark label, [text])
    val Black = Color(0xFF000000)
    val Gray = Color(0xFF9E9E9E)
    val white = Color(0xFFFFFFFF)
    val red = Color(0xFFEF5350)
    val green = Color(0xFF4CAF50)
    val blue = Color(0xFF42A5F5)
    val orange = Color(0xFFFFA726)
    // The navigation drawer: its header's gradient ends (a, b), its body (b) and the schedule's block (c); the logo (g)
    val a = primary
    val b = Color(0xFF0D2A4A)
    val c = Color(0xFF1A4470)
    val g = Color(0xFF66BB6A)
    val l = lightColor
    // A job-info dialog's code (on the dialog's white) and the badge under its subtitle (white text)
    val m = Color(0xFF757575)
    val n = divider

    val typography = Typography()

    /** The app's Material theme around [content]. */
    @Composable
    fun AppTheme(content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = lightColorScheme(
                primary = primary, onPrimary = white, secondary = accent, onSecondary = white, background = background,
                onBackground = text, surface = surface, onSurface = onSurface, error = error, outline = border),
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

// A disabled button's label (on ThemeColors.disabled), a disabled check box and a report toolbar's disabled icon
val DisabledColor = Color(0xFF2E2E2E)
val PrimaryColor = ThemeColors.primary
val OnPrimaryColor = ThemeColors.white
val MarkerColor = ThemeColors.Marker
val TrackColor = ThemeColors.divider
