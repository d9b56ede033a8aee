/*
 * Supplies the content of a row: a single green button with padding and a label from a string
 * resource. The button hands a DialogDismissAction, built over the dialog callbacks, to the button
 * composable. The whole emission is skipped when the composer reports nothing changed and allows
 * skipping.
 */
package app.schedule2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import compose.compose

class FooterButtonContent(
    val callbacks: DialogCallbacks
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { ButtonWithStringRes(
                DialogDismissAction(callbacks, 3),
                Modifier.padding(8.dp),
                2131951694,
                color = ButtonColor.Green,
            ) }
        }
    }
}
