/*
 * Builds the content of a column slot holding a single green confirm button that calls resetData
 * when clicked, with its text read from Compose resources and the ButtonLabels pair read through
 * the given Context.
 */
package com.alritor.crewtracksandroid.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose4.ConfirmButton
import app.controls.ButtonColor
import app.theme.ButtonLabels

fun ButtonColumnContent(
    context: Context,
    resetData: SettingsDialogAction,
    enabled: Boolean
): @Composable ColumnScope.() -> Unit = {
    ConfirmButton(
        onClick = { resetData() },
        text = stringResource(2131951647),
        color = ButtonColor.Green,
        enabled = enabled,
        labels = ButtonLabels(
            context.getString(2131952353),
            context.getString(2131952352)
        )
    )
}
