/*
 * Draws a red confirm button labelled with the save string inside a column, and passes each click
 * on to the given onClick callback.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R
import app.ui.compose4.ConfirmButton
import app.controls.ButtonColor

@Composable
fun ColumnScope.SettingsButtonColumn(onClick: () -> Unit) {
    ConfirmButton(
        onClick = { onClick() },
        text = stringResource(R.string.save),
        color = ButtonColor.Red
    )
}
