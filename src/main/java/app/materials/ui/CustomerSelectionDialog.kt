/*
 * Shows a customer picker dialog whose list stays null until loading finishes. onShown launches
 * loadSelectionData on the IO dispatcher, which fills data; layoutContent collects data as Compose
 * state, so the picker recomposes once the customers arrive. The close and select lambdas built
 * over this dialog connect the picker back to it.
 */
package app.materials.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import ui.dialog.DialogExtensions
import app.clocking.ItemSelectLambda
import app.clocking.DismissLambda
import com.alritor.crewtracksandroid.models.Customer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CustomerSelectionDialog(
    val onCloseWithoutSelection: () -> Unit,
    val onSelection: (Any?) -> Unit,
    val multiSelect: Boolean = false
) : DialogExtensions() {
    /** The close-without-selection handler, as the shared close action (app.clocking.ItemSelectLambda) calls it. */
    val callback get() = onCloseWithoutSelection

    private val tag = "CustomerSelectionDialog"

    /**
     * Null until loadSelectionData assigns the customers; the picker is handed that null
     * meanwhile.
     */
    val data = MutableStateFlow<List<Customer>?>(null)

    @Composable
    override fun layoutContent(topMargin: Float, bottomMargin: Float) {
        CrewPickerSection.showCrewPicker(
            data.collectAsState().value,
            ItemSelectLambda(this, 6),
            DismissLambda(this, 13),
            multiSelect, currentComposer, 0
        )
    }

    override fun getTag() = tag

    override fun getPaddingFor(spacing: Int): Int = SelectionPickers.shrink(spacing)

    override fun onShown() {
        scope.launch(Dispatchers.IO) {
            loadSelectionData(this@CustomerSelectionDialog)
        }
    }
}
