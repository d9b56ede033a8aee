/*
 * Renders an AnimatedButtons bar for the stored expanded and selectable values and places the
 * caller's column content inside a Column. The buttons lambda is always given flags 0, so it
 * receives no changed-state hints.
 */
package app.multiselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.ui2.AnimatedButtons
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import compose.compose

class ButtonBarContent(
    private val expanded: Boolean,
    private val selectable: Boolean,
    private val buttons: Function3<ColumnScope, Composer, Int, Unit>,
    private val flags: Int
): Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val localFlags = flags
        val updatedFlags = (localFlags or 0b1)
        composer.compose { AnimatedButtons(expanded, selectable) { Column { buttons.invoke(this, currentComposer, 0) } } }
    }
}
