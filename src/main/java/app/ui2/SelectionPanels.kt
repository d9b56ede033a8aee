package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.clocking.DismissLambda
import app.clocking.ItemSelectLambda
import app.materials.ui.SelectionPickers
import app.selection.SelectionItem
import com.alritor.crewtracksandroid.R
import compose.compose

/**
 * Body of a one-level type picker: a close button over the loaded options (null while loading).
 * A tapped option hands its value (the type model) to [onSelect].
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun TypeSelectionList(titleRes: Int, items: List<*>?, multiSelect: Boolean, onClose: () -> Unit, onSelect: (Any) -> Unit) {
    SelectionPickers.selectionDialog(titleRes, R.string.button_add_new, onCloseWithoutSelection = onClose) {
        SelectionPickers.itemList(
            items as List<SelectionItem<*>>?,
            multiSelect,
            R.string.no_items,
            stringResource(titleRes),
            { onSelect(it.value as Any) },
            false,
            Modifier.weight(1f),
        )
    }
}

/** The equipment type picker of EquipmentTypeSelectionDialog. */
@Composable
fun EquipmentTypeSelectionList(items: List<*>?, multiSelect: Boolean, onClose: () -> Unit, onSelect: (Any) -> Unit) =
    TypeSelectionList(R.string.select_equipment_title, items, multiSelect, onClose, onSelect)

/** The material type picker (MaterialTypeSelectionDialog), with the dialog's close and select actions. */
object SelectionPanel {
    @Composable
    fun customerList(items: List<*>?, multiSelect: Boolean, onClose: ItemSelectLambda, onSelect: DismissLambda) =
        TypeSelectionList(R.string.select_material_type_title, items, multiSelect, { onClose() }, { onSelect(it) })

    /** The compiled callers' form (ComposeBlockWrapper's recomposition). */
    fun Content(items: List<*>?, multiSelect: Boolean, onClose: ItemSelectLambda, onSelect: DismissLambda, composer: Composer, changed: Int) =
        composer.compose { customerList(items, multiSelect, onClose, onSelect) }
}

/** The equipment type picker, in the compiled callers' form with the dialog's close and select actions. */
object SelectionDialogPanel {
    fun Content(items: List<*>?, multiSelect: Boolean, onClose: ItemSelectLambda, onSelect: DismissLambda, composer: Composer, changed: Int) =
        composer.compose { EquipmentTypeSelectionList(items, multiSelect, { onClose() }, { onSelect(it) }) }
}
