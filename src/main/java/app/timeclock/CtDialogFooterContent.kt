/*
 * Supplies the footer of a clock-punch dialog as a RowScope composable lambda. It draws a single
 * white Close button with 8dp padding, whose click goes to a DialogDismissAction built from the
 * held dialog. When the flags show nothing changed and the composer may skip, nothing is drawn.
 */
package app.timeclock

import compose.compose
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import com.alritor.crewtracksandroid.R

/**
 * Wrapper class to delegate lambda invocations
 */
class CtDialogFooterContent(private val field: ClockPunchActionDialog) :
    Function3<RowScope, Composer, Int, Unit> {
    override // kotlin.jvm.functions.Function3
    fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skipping needs both conditions: the flags masked with 81 must equal 16, and the composer
        // must allow skipping.
        if ((changed and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The held dialog is passed with the fixed code 3; the button itself keeps no state.
        composer.compose { ButtonWithStringRes(
            onClick = DialogDismissAction(this.field, 3),
            modifier = Modifier.padding(8.dp),
            color = ButtonColor.White,
            textRes = R.string.close
        ) }
    }

}
