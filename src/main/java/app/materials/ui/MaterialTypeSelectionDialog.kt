/*
 * Dialog that lists material types in a SelectionPanel. onShown starts the background load.
 * layoutContent watches data as Compose state, so the panel redraws whenever data gets a new
 * value. Item selection and dismissal reach the panel as ItemSelectLambda and DismissLambda, both
 * built on this dialog.
 */
package app.materials.ui

import app.clocking.ItemSelectLambda
import app.clocking.DismissLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ui2.SelectionPanel
import ui.dialog.DialogExtensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Dialog for selecting a material type
 */
internal class MaterialTypeSelectionDialog(
    val onCloseWithoutSelection: () -> Unit,
    val onSelection: (Any?) -> Unit,
    val multiSelect: Boolean = false
) : DialogExtensions() {
    /** The close-without-selection handler, as the shared close action (app.clocking.ItemSelectLambda) calls it. */
    val callback get() = onCloseWithoutSelection
    private val tag = "MaterialTypeSelectionDialog"
    /**
     * Starts as null, and the panel receives null until a list is assigned.
     */
    val data = MutableStateFlow<List<*>?>(null)

    @Composable
    override fun layoutContent(width: Float, height: Float) {
        // collectAsState makes every new value in data trigger a recomposition.
        val materialTypes by data.collectAsState()
        SelectionPanel.customerList(
            materialTypes,
            multiSelect,
            ItemSelectLambda(this, 13),
            DismissLambda(this, 19)
        )
    }

    override fun getTag(): String {
        return tag
    }

    /**
     * Padding comes from SelectionPickers.shrink applied to the given value.
     */
    override fun getPaddingFor(value: Int): Int {
        return SelectionPickers.shrink(value)
    }

    // Loads the material types in the background
    override fun onShown() {
        // The load runs on IO, so the Realm queries stay off the main thread.
        scope.launch(Dispatchers.IO, block = LoadMaterialTypesCoroutine(this))
    }
}
