/*
 * Renders up to two full-width buttons inside a Column, a green one and a blue one, each shown
 * only when its flag is set. The instance is a composable lambda over ColumnScope: Compose calls
 * invoke with the composer and its change bits, and invoke either skips the whole body or emits
 * the buttons. Each button passes its stored callback straight through, so a click runs the
 * caller's lambda unchanged.
 */
package app.schedule2

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import compose.compose

class CtButtonColumnLambda : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {
    val onGreenClick: () -> Unit
    val onBlueClick: () -> Unit
    val showGreen: Boolean
    val showBlue: Boolean

    constructor(
        onGreenClick: () -> Unit,
        onBlueClick: () -> Unit,
        showGreen: Boolean,
        showBlue: Boolean
    ) {
        this.onGreenClick = onGreenClick // 绿色按钮点击回调
        this.onBlueClick = onBlueClick // 蓝色按钮点击回调
        this.showGreen = showGreen // 是否显示绿色按钮
        this.showBlue = showBlue // 是否显示蓝色按钮
    }

    /**
     * Takes the ColumnScope receiver, the composer and the change bits, the same shape Compose
     * uses for a Column content lambda. When the body is skipped, the buttons from the last
     * composition stay on screen unchanged.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(-1418664515)
            // Only the green button is emitted between startReplaceableGroup and
            // endReplaceableGroup, so the blue button's position in the composition does not
            // depend on it.
            if (this.showGreen) {
                // The string and icon resource ids are passed through as they are; the colour
                // alone tells the two buttons apart.
                composerImpl.compose { ButtonWithStringRes(
                    this.onGreenClick,
                    Modifier.fillMaxWidth(),
                    2131951705,
                    iconRes = 2131230930,
                    color = ButtonColor.Green,
                ) }
            }
            composerImpl.endReplaceableGroup()
            // The blue button is checked on its own, so both, one or neither button can appear.
            if (this.showBlue) {
                composerImpl.compose { ButtonWithStringRes(
                    this.onBlueClick,
                    Modifier.fillMaxWidth(),
                    2131951737,
                    iconRes = 2131230935,
                    color = ButtonColor.Blue,
                ) }
            }
        }
    }
}
