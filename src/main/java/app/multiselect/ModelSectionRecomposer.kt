/*
 * Stores every argument of a MultiselectHeader call, so the header can be composed again with the
 * same model, texts, tint and content slots. Invoking it ignores the incoming flags and calls
 * MultiselectSection.MultiselectHeader directly with the stored values.
 */
package app.multiselect

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.theme.ButtonLabels

class ModelSectionRecomposer(
    private val model: MultiselectHeaderViewModel,
    private val selectable: Boolean,
    private val title: String?,
    private val subtitle: String?,
    private val tint: ButtonLabels,
    private val bodyContent: Function3<ColumnScope, Composer, Int, Unit>?,
    private val trailingContent: Function3<RowScope, Composer, Int, Unit>?,
    private val changedFlags: Int,
    private val defaultFlags: Int
): Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // Bit 0 is always set on the stored changed flags before they are passed on, so 0b100
        // becomes 0b101; the default flags pass through unchanged.
        val updatedFlags = (changedFlags or 0b1)
        MultiselectSection.MultiselectHeader(
            model,
            selectable,
            title,
            subtitle,
            tint,
            bodyContent,
            trailingContent,
            composer,
            updatedFlags,
            defaultFlags
        )
    }
}
