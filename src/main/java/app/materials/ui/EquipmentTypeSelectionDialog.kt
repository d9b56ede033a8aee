package app.materials.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import ui.dialog.DialogExtensions
import app.realm.findAllAsList
import app.featureflags.AppState
import app.ui2.EquipmentTypeSelectionList
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentSchedule
import com.alritor.crewtracksandroid.models.EquipmentType
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dialog listing the equipment types used by equipment on the currently selected schedule.
 */
class EquipmentTypeSelectionDialog(
    val onCloseWithoutSelection: () -> Unit,
    val onSelection: (Any) -> Unit,
    private val multiSelect: Boolean = false
): DialogExtensions() {
    /** The close-without-selection handler, as the shared close action (app.clocking.ItemSelectLambda) calls it. */
    val callback get() = onCloseWithoutSelection
    override fun getTag(): String = "EquipmentTypeSelectionDialog"
    
    // Loaded equipment types, null until loading has finished
    val data = MutableStateFlow<List<Any>?>(null)
    
    /**
     * Spacing is taken from SelectionPickers.shrink for every resource id.
     */
    override fun getPaddingFor(resourceId: Int): Int = SelectionPickers.shrink(resourceId)
    
    @Composable
    override fun layoutContent(width: Float, height: Float) {
        // Items stay null until loadData publishes, so the list can tell loading apart from an
        // empty result.
        val items = data.collectAsState().value
        
        EquipmentTypeSelectionList(
            items,
            multiSelect,
            { onCloseWithoutSelection() },
            { selected -> onSelection(selected) }
        )
    }

    override fun onShown() {
        // Realm queries run off the main thread; the realm instance is opened and closed within
        // this coroutine.
        scope.launch(Dispatchers.IO) {
            // The schedule id is read once, so a change after loading starts does not affect this
            // load.
            val selectedScheduleId = AppState.selectedScheduleId
            val realm = Realm.getDefaultInstance()

            // Get all EquipmentSchedule records for selectedScheduleId
            val equipmentScheduleList = realm.where(EquipmentSchedule::class.java)
                .equalTo("schedule_id", selectedScheduleId).findAllAsList()
            // Get the equipment IDs from equipment entries
            val equipmentIds = equipmentScheduleList.map {
                // Duplicate equipment ids are harmless here because the "in" filter matches each
                // record once.
                it.equipment_id
            }.toTypedArray()

            // Get the equipment types for the Equipment records with IDs in EquipmentSchedule
            val equipmentTypeIds = realm.where(Equipment::class.java)
                .`in`("id", equipmentIds).findAllAsList().map {
                    // Several pieces of equipment may share a type; the "in" query still yields
                    // each type once.
                    it.equipment_type_id
                }.toTypedArray()

            // Query the EquipmentType table for ids matching the ids
            val equipmentTypes = realm.where(EquipmentType::class.java)
                .`in`("id", equipmentTypeIds)
                .findAllAsList()
            // The lists were materialized by findAllAsList before closing, and must not be
            // re-queried through this realm after this point.
            realm.close()

            // Publish the loaded equipment types
            withContext(Dispatchers.Default) {
                // A MutableStateFlow may be set from any thread; collectors in drawContent then
                // recompose.
                data.value = equipmentTypes
            }
        }
    }
}
