
/*
 * Defers one itemRow call on the target as a two-argument composable, passing the item, the click
 * callback and the selected and enabled flags.
 */
package app.materials.ui

import androidx.compose.runtime.Composer
import app.selection.SelectionItem
import androidx.compose.ui.graphics.Color
import compose.compose

class MaterialItemContent(
    private val target: SelectionPickers,
    private val item: SelectionItem<*>,
    private val onClick: Function1<Any?, Unit>,
    private val selected: Boolean,
    private val timestamp: Long,
    private val enabledFlag: Boolean,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored Long is reinterpreted as the packed ULong value of a Compose Color.
        composer.compose { target.itemRow(item, onClick, selected, Color(timestamp.toULong()), enabledFlag) }
    }
}
