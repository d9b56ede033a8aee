/*
 * Fills the remaining height of a column with a selection list that has no menu button. Each item
 * click goes through a SelectionForwarder that wraps the given DismissLambda.
 */
package app.materials.ui

import app.clocking.DismissLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import callbacks.SelectionForwarder
import app.selection.SelectionItem
import com.alritor.crewtracksandroid.R

internal class OneColumnLayoutContent2(
    private val items: List<*>,
    private val visible: Boolean,
    private val onClick: DismissLambda
) {
    /**
     * Nothing checks the element types here, so a wrong element fails only when itemList uses it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val selectButtonText = stringResource(R.string.close)
        // Remembered on onClick, so the same forwarder survives recompositions until the callback
        // changes.
        val onItemClick = remember(onClick) { SelectionForwarder(7, onClick) }
        // weight is a ColumnScope extension, so it is built with columnScope as the receiver. It
        // makes the list take the column's leftover space.
        SelectionPickers.itemList(
            items = items as List<SelectionItem<*>>,
            showCallback = visible,
            callbackTextRes = R.string.items,
            noItemsMessage = selectButtonText,
            onItemClick = onItemClick,
            showMenuButton = false,
            modifier = with(columnScope) { Modifier.weight(1f) }
        )
    }
}
