/*
 * Bundles the arguments of one of two composable calls, the scrollable panel or the picker sheet,
 * so that a Composer can invoke it later and re-run that call. The two public constructors store
 * their arguments into one shared set of fields in different orders. invoke reads each field back
 * with the cast that matches kind. The field names follow the picker-sheet meaning, so for kind 0
 * most of them hold something other than what their name says.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.materials.ui.SelectionPickers
import app.materials.ui.TypeSelection
import androidx.compose.foundation.ScrollState

/**
 * Recomposition entry shared by the scrollable panel (kind 0) and the picker sheet (kind 1).
 */
class TabContentLambda private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val panelWidth: Dp,
    private val onDismiss: Any?,
    private val swipeEnabled: Boolean,
    private val onOpen: Any?,
    private val onClose: Any?,
    private val onSelect: Any?,
    private val items: Any?,
    private val content: ComposableLambda,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Builds kind 1. Each argument lands in the field of the same role, with the picker sheet as
     * owner and listContent as content.
     */
    constructor(
        pickerSheet: SelectionPickers,
        panelWidth: Dp,
        onCloseWithoutSelection: () -> Unit,
        swipeEnabled: Boolean,
        onOpen: (() -> Unit)?,
        onClose: (() -> Unit)?,
        onItemSelected: (Any?, Any?) -> Unit,
        items: TypeSelection?,
        listContent: ComposableLambda,
        changed: Int,
        changed1: Int
    ) : this(
        1, pickerSheet, panelWidth, onCloseWithoutSelection, swipeEnabled, onOpen, onClose,
        onItemSelected, items, listContent, changed, changed1
    )

    /**
     * Builds kind 0 by reusing picker-sheet fields: modifier goes to owner, contentPadding to
     * onDismiss, verticalArrangement to onOpen, horizontalAlignment to onClose, alignment to
     * onSelect, state to items, enabled to swipeEnabled, and defaults to changed1.
     */
    constructor(
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        alignment: Alignment?,
        panelWidth: Dp,
        state: ScrollState?,
        enabled: Boolean,
        content: ComposableLambda,
        changed: Int,
        defaults: Int
    ) : this(
        0, modifier, panelWidth, contentPadding, enabled, verticalArrangement, horizontalAlignment,
        alignment, state, content, changed, defaults
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Both paths set the lowest bit of changed and pass changed1 on unchanged. Any kind other
        // than 0 takes the picker-sheet path. A field holding the other kind's type fails with
        // ClassCastException when cast.
        when (kind) {
            0 -> scrollablePanel(
                owner as Modifier?,
                onDismiss as PaddingValues?,
                onOpen as Arrangement.Vertical?,
                onClose as Alignment.Horizontal?,
                onSelect as Alignment?,
                panelWidth,
                items as ScrollState?,
                swipeEnabled,
                content,
                composer,
                (changed or 1),
                changed1
            )

            else -> (owner as SelectionPickers).getPickerSheet(
                panelWidth,
                onDismiss as () -> Unit,
                swipeEnabled,
                onOpen as (() -> Unit)?,
                onClose as (() -> Unit)?,
                onSelect as (Any?, Any?) -> Unit,
                items as TypeSelection?,
                content,
                composer,
                (changed or 1),
                (changed1)
            )
        }
    }
}
