/*
 * Renders a green add button as column content, with the plus icon and the title resource given at
 * construction, and calls the stored callback when clicked.
 */
package app.materials.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.ui.compose4.ButtonWithStringRes
import compose.compose
import app.controls.ButtonColor
import com.alritor.crewtracksandroid.R

class ButtonColumnContent(
    private val titleRes: Int,
    private val onClick: Function0<Unit>
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The button is drawn unless the masked changed bits equal 16 while the composer is
        // skipping; in that case the earlier output is kept by skipping to the group end.
        if (changed and 81 != 16 || !composer.skipping) {
            val icon = R.drawable.ic_plus
            composer.compose { ButtonWithStringRes(onClick, textRes = titleRes, iconRes = icon, color = ButtonColor.Green) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
