/*
 * Draws the amounts dialog's single green footer button, padded 8dp and labelled from a string
 * resource; a click runs AmountsDialogAction built from the dialog, which may be null, and 3.
 */
package app.materials.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes

@Composable
fun RowScope.DialogFooter(dialog: MaterialAmountsDialog?) {
    val color = ButtonColor.Green
    ButtonWithStringRes(
        AmountsDialogAction(dialog, 3),
        Modifier.padding(8.dp),
        2131951694,
        color = color
    )
}
