package app.materials.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.picker.ChangeListener
import app.picker.EquipmentMultiselectDialog
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.dialog.DialogExtensions

/**
 * Equipment picker dialog: the selected schedule's equipment grouped by type; reports one pick
 * (equipment with its type) or a close without selection. Reloads on every Realm change while shown.
 */
internal class EquipmentPicker(
    private val activity: AppCompatActivity,
    val onCloseWithoutSelection: () -> Unit,
    val onSelection: (EquipmentSelectionData) -> Unit,
    private val allowMultiple: Boolean = false,
) : DialogExtensions() {
    /** The close-without-selection handler, as the shared close action (app.clocking.ItemSelectLambda) calls it. */
    val callback get() = onCloseWithoutSelection

    /** Type rows mapped to their equipment rows; null until the first load publishes. */
    val items = MutableStateFlow<Map<Any?, List<Any?>>?>(null)
    /** Whether the schedule allows adding equipment (its dynamic equipment setting). */
    val addEnabled = MutableStateFlow(false)
    private val realm = Realm.getDefaultInstance()
    private val realmListener = ChangeListener(this, 2)

    override fun getTag(): String = "EquipmentPicker"

    override fun getPaddingFor(value: Int): Int = SelectionPickers.shrink(value)

    internal fun addItem() {
        val dialog: DialogExtensions = EquipmentMultiselectDialog(activity)
        lifecycleOwner?.let { dialog.show(it) }
    }

    @Composable
    override fun layoutContent(maxWidth: Float, maxHeight: Float) {
        val equipment = items.collectAsState().value
        val enabled = addEnabled.collectAsState().value
        androidx.compose.runtime.currentComposer.let { composer ->
            EquipmentPickerSection.showEquipmentPicker(
                equipment, allowMultiple, { onCloseWithoutSelection() },
                { selection: Any? -> onSelection(selection as EquipmentSelectionData) },
                enabled, AddItemFunction(this), composer, 8,
            )
        }
    }

    override fun onShown() {
        // The listener goes on before the first load, so a change during that load loads again.
        realm.addChangeListener(realmListener)
        scope.launch(Dispatchers.IO) {
            EquipmentSelectionLoader().load(this@EquipmentPicker)
        }
    }

    override fun onDismissed() {
        realm.removeChangeListener(realmListener)
        realm.close()
    }
}
