/*
 * Row content for a dialog footer that draws one green button, padded 8 dp and labelled from a
 * string resource. Its click goes through DialogCallbackHandler with the dialog and code 3.
 */
package app.equipment.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose4.ButtonWithStringRes
import compose.compose
import app.controls.ButtonColor

class OldCtDialogFooter(val dialog: EquipmentTimeDialog?) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(`$this$OldCtDialogFooter`: RowScope, composer: Composer, changed: Int) {
        // If nothing relevant changed and skipping is allowed, the existing button is kept instead
        // of being rebuilt.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val green: ButtonColor = ButtonColor.Green
            val buttonModifier = Modifier.padding(8.dp)
            composer.compose {
                ButtonWithStringRes(DialogCallbackHandler(dialog, 3), buttonModifier, 2131951694, color = green)
            }
        }
    }
}
