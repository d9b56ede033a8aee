/*
 * Renders a settings dialog as a Compose column: a top bar above a scrolling list of sections for
 * presets, page behaviour, theme and screen-awake, and snapping. Every control reads the current
 * values from settingsState.options. On a click, it takes options.copy(), changes one or more
 * fields, and passes the result to updateOptions. The view never assigns anything on settingsState
 * itself, so the caller must feed the new state back for the UI to change. Which page and misc
 * rows appear comes from intersecting visibleItems with the state's default section lists. The top
 * bar action either saves the current options or just closes, depending on saveEnabled.
 */
package com.pspdfkit.ui.settings

import android.content.Context
import androidx.annotation.Keep
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pspdfkit.R
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.configuration.theming.ThemeMode
import com.pspdfkit.internal.ui.dialog.utils.ModalDialogStyle
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.ui.settings.components.ImageView
import com.pspdfkit.ui.settings.components.SettingsDivider
import com.pspdfkit.ui.settings.components.SettingsFieldWithSwitch
import com.pspdfkit.ui.settings.components.SettingsIconButton
import com.pspdfkit.ui.settings.components.SettingsPresetSection
import com.pspdfkit.ui.settings.components.SettingsTopbar
import com.pspdfkit.ui.settings.components.getDirectionIcon
import com.pspdfkit.ui.settings.components.getIcon
import com.pspdfkit.ui.settings.components.getLabel
import com.pspdfkit.ui.settings.components.getTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
@Keep
internal fun SettingsView(
    settingsState: SettingsState,
    dialogStyle: ModalDialogStyle,
    onSettingsClose: () -> Unit,
    onSettingsSaved: (SettingsOptions) -> Unit,
    updateOptions: (SettingsOptions) -> Unit,
) {
    val context = LocalContext.current
    val scrollState = androidx.compose.foundation.lazy.rememberLazyListState()
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
    val density = LocalDensity.current
    // Padding comes from a dimension resource in pixels, turned into a Float that every section
    // then applies as dp for vertical and horizontal insets.
    val windowPadding = pxToDp(context.resources.getDimension(R.dimen.pspdf__settings_mode_popup_window_padding), density)
    // Kotlin's intersect keeps only items present in both collections and iterates in visibleItems
    // order, so hidden items and items outside this section drop out. An empty result hides the
    // whole section.
    val pageSectionValues = settingsState.options.visibleItems.intersect(settingsState.defaultPageSectionList)
    val miscSectionValues = settingsState.options.visibleItems.intersect(settingsState.defaultMiscSectionList)
    // Section titles use the device's medium sans-serif face at medium weight, shared by the page
    // and misc sections.
    val titleFontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif-medium"), FontWeight.Medium))
    // When the state carries no theme, colours come from a configuration built from the current
    // context.
    val settingsThemeConfiguration = settingsState.theme ?: SettingsThemeConfiguration(context)
    Column(
        modifier = Modifier.background(Color(settingsThemeConfiguration.background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsTopbar(dialogStyle = dialogStyle) {
            // With saveEnabled true, the top bar action reports the current options to
            // onSettingsSaved. With it false, it only calls onSettingsClose and the options are
            // not passed anywhere.
            when (settingsState.saveEnabled) {
                true -> {
                    onSettingsSaved.invoke(settingsState.options)
                }
                false -> {
                    onSettingsClose.invoke()
                }
            }
        }
        // weight(1f) gives the list all the height left below the top bar, so the sections scroll
        // while the bar stays fixed.
        LazyColumn(
            modifier = Modifier.weight(1f).background(Color(settingsThemeConfiguration.background)),
            state = scrollState
        ) {
            // The four sections are emitted as separate lazy items in this fixed order. The snap
            // section is last, which is why its scroll-by reveals content at the bottom.
            item { SettingsPresetsItem(settingsState, settingsThemeConfiguration, updateOptions) }
            item { PageSectionItem(pageSectionValues, windowPadding, settingsThemeConfiguration, context, density, titleFontFamily, settingsState, updateOptions) }
            item { MiscSectionItem(miscSectionValues, windowPadding, settingsThemeConfiguration, settingsState, context, density, titleFontFamily, updateOptions) }
            item { SnapSectionItem(windowPadding, settingsState, settingsThemeConfiguration, updateOptions, coroutineScope, scrollState) }
        }
    }
}

@Composable
private fun SettingsPresetsItem(settingsState: SettingsState, settingsThemeConfiguration: SettingsThemeConfiguration, updateOptions: (SettingsOptions) -> Unit) {
    // The preset picker and its divider appear only when PRESETS is among the visible items. A
    // chosen preset overwrites scroll mode, layout mode and scroll direction together in a single
    // update.
    if (settingsState.options.visibleItems.contains(SettingsMenuItemType.PRESETS)) {
        SettingsPresetSection(settingsState = settingsState) { preset ->
            val updatedOptions = settingsState.options.copy()
            updatedOptions.scrollMode = preset.scrollMode
            updatedOptions.layoutMode = preset.layoutMode
            updatedOptions.scrollDirection = preset.scrollDirection
            updateOptions(updatedOptions)
        }
        SettingsDivider(settingsThemeConfiguration)
    }
}

@Composable
private fun PageSectionItem(
    pageSectionValues: Set<SettingsMenuItemType>,
    windowPadding: Float,
    settingsThemeConfiguration: SettingsThemeConfiguration,
    context: Context,
    density: Density,
    titleFontFamily: FontFamily,
    settingsState: SettingsState,
    updateOptions: (SettingsOptions) -> Unit
) {
    // When no page items are visible, neither the column nor the trailing divider is emitted.
    if (pageSectionValues.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(vertical = windowPadding.dp)
        ) {
            // Each visible page item becomes one row: a title and current-value label on the left,
            // then that item's option buttons on the right.
            pageSectionValues.forEachIndexed { index, item ->
                Row(
                    modifier = (if (index != pageSectionValues.size - 1) Modifier.padding(bottom = 24.dp) else Modifier).padding(end = 8.dp)
                ) {
                    Column(
                        modifier = Modifier.weight(1F)
                    ) {
                        // The title's bottom margin is another pixel dimension resource converted
                        // to dp with the same density.
                        Text(
                            text = LocalizationUtils.getString(context, item.getTitle()),
                            modifier = Modifier.padding(
                                start = windowPadding.dp,
                                end = windowPadding.dp,
                                bottom = pxToDp(context.resources.getDimension(R.dimen.pspdf__settings_mode_section_title_margin_bottom), density).dp
                            ),
                            color = Color(settingsThemeConfiguration.titleTextColor),
                            fontSize = 16.sp,
                            fontFamily = titleFontFamily
                        )
                        Text(
                            text = LocalizationUtils.getString(context, settingsState.getLabel(item)),
                            modifier = Modifier.padding(
                                horizontal = windowPadding.dp
                            ),
                            color = Color(settingsThemeConfiguration.labelTextColor)
                        )
                    }
                    // Page items without a matching branch still show their title and label but
                    // get no buttons.
                    when (item) {
                        SettingsMenuItemType.PAGE_TRANSITION -> {
                            // One button per PageScrollMode entry, selected when it equals the
                            // current scroll mode.
                            PageScrollMode.entries.forEach { mode ->
                                SettingsIconButton(
                                    resourceId = settingsState.getDirectionIcon(mode),
                                    isSelected = settingsState.options.scrollMode == mode,
                                    settingsThemeConfiguration
                                ) {
                                    val updatedOptions = settingsState.options.copy()
                                    updatedOptions.scrollMode = mode
                                    // Choosing any scroll mode also resets layout to AUTO. The
                                    // layout buttons below stay enabled only in PER_PAGE mode,
                                    // except AUTO. Without this reset, switching away from
                                    // PER_PAGE could leave a selected layout whose button is
                                    // disabled.
                                    updatedOptions.layoutMode = PageLayoutMode.AUTO
                                    updateOptions(updatedOptions)
                                }
                            }
                        }

                        SettingsMenuItemType.PAGE_LAYOUT -> {
                            PageLayoutMode.entries.forEach { mode ->
                                SettingsIconButton(
                                    resourceId = getIcon(mode),
                                    isSelected = settingsState.options.layoutMode == mode,
                                    settingsThemeConfiguration,
                                    isEnabled = settingsState.options.scrollMode == PageScrollMode.PER_PAGE || mode == PageLayoutMode.AUTO
                                ) {
                                    val updatedOptions = settingsState.options.copy()
                                    updatedOptions.layoutMode = mode
                                    updateOptions(updatedOptions)
                                }
                            }
                        }

                        SettingsMenuItemType.SCROLL_DIRECTION -> {
                            // One button per PageScrollDirection entry. A click changes only the
                            // direction and leaves the mode and layout as they are.
                            PageScrollDirection.entries.forEach { direction ->
                                SettingsIconButton(
                                    resourceId = getIcon(direction),
                                    isSelected = settingsState.options.scrollDirection == direction,
                                    settingsThemeConfiguration
                                ) {
                                    val updatedOptions = settingsState.options.copy()
                                    updatedOptions.scrollDirection = direction
                                    updateOptions(updatedOptions)
                                }
                            }
                        }

                        else -> {
                            // No configuration available.
                        }
                    }
                }
            }
        }
        SettingsDivider(settingsThemeConfiguration)
    }
}

@Composable
private fun MiscSectionItem(
    miscSectionValues: Set<SettingsMenuItemType>,
    windowPadding: Float,
    settingsThemeConfiguration: SettingsThemeConfiguration,
    settingsState: SettingsState,
    context: Context,
    density: Density,
    titleFontFamily: FontFamily,
    updateOptions: (SettingsOptions) -> Unit
) {
    if (miscSectionValues.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(vertical = windowPadding.dp)
        ) {
            // The theme row is drawn only when THEME survived the intersection with the visible
            // items.
            if (miscSectionValues.contains(SettingsMenuItemType.THEME)) {
                Row(
                    modifier = Modifier.padding(end = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1F)
                    ) {
                        Text(
                            text = LocalizationUtils.getString(context, R.string.pspdf__settings_menu_theme),
                            modifier = Modifier.padding(
                                start = windowPadding.dp,
                                bottom = pxToDp(context.resources.getDimension(R.dimen.pspdf__settings_mode_section_title_margin_bottom), density).dp,
                                end = windowPadding.dp
                            ),
                            color = Color(settingsThemeConfiguration.titleTextColor),
                            fontSize = 16.sp,
                            fontFamily = titleFontFamily
                        )
                        Text(
                            text = LocalizationUtils.getString(context, if (settingsState.options.themeMode == ThemeMode.DEFAULT) R.string.pspdf__settings_menu_default else R.string.pspdf__settings_menu_night),
                            modifier = Modifier.padding(
                                horizontal = windowPadding.dp
                            ),
                            color = Color(settingsThemeConfiguration.labelTextColor)
                        )
                    }
                    // Each ThemeMode entry gets a button. DEFAULT uses the default-theme icon and
                    // every other mode uses the night icon. The ring image shows the selected or
                    // not-selected state by comparison with the current themeMode.
                    ThemeMode.entries.forEach { mode ->
                        val resourceId = if (ThemeMode.DEFAULT == mode) {
                            R.drawable.pspdf__ic_settings_default_theme2
                        } else {
                            R.drawable.pspdf__ic_settings_night_theme2
                        }
                        val selectedResourceId = if (settingsState.options.themeMode == mode) {
                            R.drawable.pspdf__ic_settings_selected_circular
                        } else {
                            R.drawable.pspdf__ic_settings_not_selected_circular
                        }
                        // In a Box, later children draw on top, so the selection ring image is
                        // layered over the 40dp button inside a 48dp cell.
                        Box(
                            modifier = Modifier.size(48.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            IconButton(
                                onClick = {
                                    val updatedOptions = settingsState.options.copy()
                                    updatedOptions.themeMode = mode
                                    updateOptions(updatedOptions)
                                },
                                modifier = Modifier.size(40.dp)
                            ) {
                                ImageView(drawable = resourceId)
                            }
                            ImageView(drawable = selectedResourceId)
                        }
                        // An 8dp gap follows every theme button, including the last one.
                        Box(modifier = Modifier.width(8.dp))
                    }
                }
            }
            // A 24dp spacer is added only when exactly two misc items are visible. This separates
            // the theme row from the screen-awake switch when both are present; with one item
            // there is nothing to separate.
            if (miscSectionValues.size == 2) {
                Box(modifier = Modifier.height(24.dp))
            }
            if (miscSectionValues.contains(SettingsMenuItemType.SCREEN_AWAKE)) {
                SettingsFieldWithSwitch(
                    value = settingsState.options.screenTimeoutMillis == Long.MAX_VALUE,
                    title = R.string.pspdf__settings_menu_keep_screen_on,
                    settingsThemeConfiguration = settingsThemeConfiguration,
                    windowPadding = windowPadding.dp
                ) {
                    val updatedOptions = settingsState.options.copy()
                    updatedOptions.screenTimeoutMillis = if (it) Long.MAX_VALUE else 0L
                    updateOptions(updatedOptions)
                }
            }
        }
        SettingsDivider(settingsThemeConfiguration)
    }
}

@Composable
private fun SnapSectionItem(
    windowPadding: Float,
    settingsState: SettingsState,
    settingsThemeConfiguration: SettingsThemeConfiguration,
    updateOptions: (SettingsOptions) -> Unit,
    coroutineScope: CoroutineScope,
    scrollState: LazyListState
) {
    // This section is emitted regardless of visibleItems and always shows its two snap switches.
    Column(
        modifier = Modifier.padding(vertical = windowPadding.dp)
    ) {
        SettingsFieldWithSwitch(
            value = settingsState.options.snapToPoint,
            title = R.string.pspdf__snap_to_point,
            settingsThemeConfiguration = settingsThemeConfiguration,
            windowPadding = windowPadding.dp
        ) {
            val updatedOptions = settingsState.options.copy()
            updatedOptions.snapToPoint = it
            updateOptions(updatedOptions)
        }
        Box(modifier = Modifier.height(24.dp))
        SettingsFieldWithSwitch(
            value = settingsState.options.snapToSelf,
            title = R.string.pspdf__snap_to_self,
            settingsThemeConfiguration = settingsThemeConfiguration,
            windowPadding = windowPadding.dp
        ) {
            // Any change of snapToSelf, on or off, also clears showSmartGuides. The smart-guides
            // switch therefore always starts off when it reappears.
            val updatedOptions = settingsState.options.copy()
            updatedOptions.snapToSelf = it
            updatedOptions.showSmartGuides = false
            updateOptions(updatedOptions)
            // The list scrolls only when the switch is turned on, because that is when the
            // smart-guides row below expands.
            if (it) {
                coroutineScope.launch {
                    // The list scrolls down by 600 pixels over 500ms after a 200ms delay. The
                    // delay gives the expanding row time to appear before the list moves to bring
                    // it into view. It runs in the scope remembered by SettingsView, so it is tied
                    // to that composition.
                    scrollState.animateScrollBy(600f, tween(durationMillis = 500, delayMillis = 200))
                }
            }
        }
        // The smart-guides switch is shown with enter and exit animations only while snapToSelf is
        // true. Its leading 24dp spacer collapses along with it.
        AnimatedVisibility(visible = settingsState.options.snapToSelf) {
            Column {
                Box(modifier = Modifier.height(24.dp))
                SettingsFieldWithSwitch(
                    value = settingsState.options.showSmartGuides,
                    title = R.string.pspdf__show_smart_guides,
                    settingsThemeConfiguration = settingsThemeConfiguration,
                    windowPadding = windowPadding.dp
                ) {
                    val updatedOptions = settingsState.options.copy()
                    updatedOptions.showSmartGuides = it
                    updateOptions(updatedOptions)
                }
            }
        }
        // A bottom spacer leaves 24dp of room below the last switch, whether or not the
        // smart-guides row is visible.
        Box(modifier = Modifier.height(24.dp))
    }
}
