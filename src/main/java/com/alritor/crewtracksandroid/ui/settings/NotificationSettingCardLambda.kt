/*
 * Renders one notification setting as a horizontal card and writes radio-option choices back into
 * the view model's settings list. The left column shows the setting's name, an optional subtitle
 * and, when the setting has options, a radio group. A one-pixel divider separates it from a
 * right-hand row holding one slot for the app channel and one for the email channel. Each slot
 * shows an OptInCheckbox when the setting carries a flag for that channel and a fixed-size spacer
 * otherwise. Tapping an option row calls selectOption, which publishes a new list in which the
 * matching setting is a copy carrying the new option id.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import app.theme.ThemeColors

/**
 * model may be null; in that case option taps change nothing. optInTypeEnabled is called once for
 * each channel slot that has a flag, and on every recomposition.
 */
class NotificationSettingCardLambda(private val setting: NotificationSetting,
                                    private val model: NotificationSettingsViewModel?,
                                    private val optInTypeEnabled: (NotificationChannelType) -> Boolean,
                                    private val userHasEmail: Boolean,
                                    private val activity: FragmentActivity) {
    @Composable
    operator fun invoke() {
        Row {
            // weight(1f) gives this column all the width left after the divider and the checkbox
            // row, so a long name is cut off after two lines instead of pushing the checkboxes
            // aside.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(ThemeColors.card)
                    .padding(12.dp, 10.dp, 10.dp, 10.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Text(setting.name, overflow = TextOverflow.Ellipsis, maxLines = 2)
                setting.subtitle?.let {
                    Text(
                        it,
                        color = ThemeColors.textSecondary,
                        fontSize = 12.sp
                    )
                }
                // A radio button appears selected only when its optionId equals
                // setting.selectedOptionId; if no option matches, none is selected.
                if (setting.options.isNotEmpty()) {
                    Column(
                        modifier = Modifier.padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        for (option in setting.options) {
                            // The whole row is clickable, so tapping the label selects the option
                            // just as tapping the button does.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { selectOption(model, setting, option) },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // onClick is null so the button has no handler of its own; the
                                // row's clickable handles the tap.
                                RadioButton(
                                    option.optionId == setting.selectedOptionId,
                                    onClick = null,
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = ThemeColors.primary,
                                        unselectedColor = ThemeColors.primary
                                    )
                                )
                                Text(
                                    option.name,
                                    modifier = Modifier.padding(start = 4.dp),
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }
            Divider(
                color = ThemeColors.border,
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
            )
            Row(
                modifier = Modifier
                    .background(ThemeColors.surface)
                    .padding(12.dp)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The checked value is the stored flag ANDed with channel availability, and
                // availability is also passed on its own. For example, appOptIn true with
                // optInTypeEnabled(APP) false passes false, false. A null flag gives a 50 by 50
                // spacer instead, so the email slot stays in the same position.
                setting.appOptIn?.let {
                    OptInCheckbox(
                        model,
                        NotificationChannelType.APP,
                        setting.notificationId,
                        it && optInTypeEnabled(NotificationChannelType.APP),
                        optInTypeEnabled(NotificationChannelType.APP),
                        userHasEmail,
                        activity
                    )
                }
                    ?: Spacer(Modifier.width(50.dp).height(50.dp))
                // Email slot, built by the same rule as the app slot; the spacer fallback keeps
                // the row width steady when the setting has no email flag.
                setting.emailOptIn?.let {
                    OptInCheckbox(
                        model,
                        NotificationChannelType.EMAIL,
                        setting.notificationId,
                        it && optInTypeEnabled(NotificationChannelType.EMAIL),
                        optInTypeEnabled(NotificationChannelType.EMAIL),
                        userHasEmail,
                        activity
                    )
                }
                    ?: Spacer(Modifier.width(50.dp).height(50.dp))
            }
        }
    }

    /**
     * Builds a new settings list rather than editing the current one, then stores it back in the
     * model. It does nothing when model is null.
     */
    private fun selectOption(
        model: NotificationSettingsViewModel?,
        setting: NotificationSetting,
        option: NotificationSettingOption
    ) {
        model?.let {
            val notificationId = setting.notificationId
            val optionId = option.optionId
            // The matching setting is copied so the new list holds a fresh instance to update.
            val updated = it.settings.value?.map { setting ->
                if (setting.notificationId == notificationId) {
                    setting.copy()
                } else {
                    setting
                }
            } ?: emptyList()
            // Only the first setting with this notificationId gets the new option id. Because that
            // entry is the copy, the instance in the previous list keeps its old selectedOptionId.
            updated.firstOrNull { setting -> setting.notificationId == notificationId }
                ?.selectedOptionId = optionId
            // When the model held no value, updated is empty, no selection is applied and the
            // empty list is what gets stored.
            it.settings.setValue(updated)
        }
    }
}
