// Stand-in for the PDF SDK's internal building blocks of the settings screen (com.pspdfkit.ui.settings.components:
// ImageView, SettingsDivider, SettingsFieldWithSwitch, SettingsIconButton, SettingsPresetSection, SettingsTopbar),
// which the tree's SettingsView lays out.
package com.pspdfkit.ui.settings.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pspdfkit.R
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.internal.ui.dialog.utils.ModalDialogStyle
import com.pspdfkit.ui.settings.SettingsState
import com.pspdfkit.ui.settings.SettingsThemeConfiguration

/** A drawable resource drawn as it is. */
@Composable
internal fun ImageView(@DrawableRes drawable: Int) {
    Image(painter = painterResource(drawable), contentDescription = null)
}

@Composable
internal fun SettingsDivider(settingsThemeConfiguration: SettingsThemeConfiguration) {
    Divider(color = Color(settingsThemeConfiguration.dividerColor))
}

/** A titled row with a switch showing [value]; [onCheckedChange] gets the new value. */
@Composable
internal fun SettingsFieldWithSwitch(
    value: Boolean,
    @StringRes title: Int,
    settingsThemeConfiguration: SettingsThemeConfiguration,
    windowPadding: Dp,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = windowPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(title),
            color = Color(settingsThemeConfiguration.titleTextColor),
            modifier = Modifier.weight(1f)
        )
        Switch(checked = value, onCheckedChange = onCheckedChange)
    }
}

/** An icon button tinted as selected or not; disabled buttons ignore clicks. */
@Composable
internal fun SettingsIconButton(
    @DrawableRes resourceId: Int,
    isSelected: Boolean,
    settingsThemeConfiguration: SettingsThemeConfiguration,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick, enabled = isEnabled) {
        Icon(
            painter = painterResource(resourceId),
            contentDescription = null,
            tint = Color(if (isSelected) settingsThemeConfiguration.selectedColor else settingsThemeConfiguration.unselectedColor)
                .copy(alpha = if (isEnabled) 1f else 0.4f)
        )
    }
}

/** A preset sets scroll mode, layout and scroll direction together. */
internal enum class SettingsPreset(
    val scrollMode: PageScrollMode,
    val layoutMode: PageLayoutMode,
    val scrollDirection: PageScrollDirection
) {
    SINGLE_PAGE(PageScrollMode.PER_PAGE, PageLayoutMode.SINGLE, PageScrollDirection.HORIZONTAL),
    DOUBLE_PAGE(PageScrollMode.PER_PAGE, PageLayoutMode.DOUBLE, PageScrollDirection.HORIZONTAL),
    CONTINUOUS(PageScrollMode.CONTINUOUS, PageLayoutMode.AUTO, PageScrollDirection.VERTICAL)
}

/** The presets as icon buttons; the one matching the current options shows as selected. */
@Composable
internal fun SettingsPresetSection(settingsState: SettingsState, onPresetClick: (SettingsPreset) -> Unit) {
    val theme = settingsState.theme
    Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
        SettingsPreset.entries.forEach { preset ->
            val options = settingsState.options
            val selected = options.scrollMode == preset.scrollMode && options.layoutMode == preset.layoutMode &&
                options.scrollDirection == preset.scrollDirection
            IconButton(onClick = { onPresetClick(preset) }) {
                Icon(
                    painter = painterResource(
                        if (preset.scrollMode == PageScrollMode.CONTINUOUS) R.drawable.pspdf__ic_settings_continuous_vertical
                        else preset.layoutMode.getIcon()
                    ),
                    contentDescription = preset.name,
                    tint = if (theme == null) Color.Unspecified
                    else Color(if (selected) theme.selectedColor else theme.unselectedColor)
                )
            }
        }
    }
}

/** The title bar of the settings screen in the dialog's colours; [onDone] runs on its done button. */
@Composable
internal fun SettingsTopbar(dialogStyle: ModalDialogStyle, onDone: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp)
            .background(Color(dialogStyle.titleBackgroundColor)).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.pspdf__open_settings),
            color = Color(dialogStyle.titleTextColor),
            modifier = Modifier.weight(1f)
        )
        IconButton(onClick = onDone) {
            Icon(painter = painterResource(R.drawable.pspdf__ic_settings_selected_circular), contentDescription = null, tint = Color(dialogStyle.titleTextColor))
        }
    }
}

/** The icon of a layout mode, called in function form. */
@DrawableRes
internal fun getIcon(mode: PageLayoutMode): Int = mode.getIcon()

/** The icon of a scroll direction, called in function form. */
@DrawableRes
internal fun getIcon(direction: PageScrollDirection): Int = direction.icon

/** The title of a settings item, called in function form. */
@StringRes
internal fun com.pspdfkit.configuration.settings.SettingsMenuItemType.getTitle(): Int = title
