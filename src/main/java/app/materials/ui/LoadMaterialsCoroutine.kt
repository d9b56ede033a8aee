/*
 * Reads from Realm the materials planned for the currently selected schedule, together with their
 * material types. It then hands unmanaged copies to MaterialOptionsLoader for the dialog. The
 * queries run in the calling context, and only the loader step moves to the default dispatcher.
 */
package app.materials.ui

import app.realm.equalTo
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.MaterialsSchedule

import io.realm.Realm

import io.realm.kotlin.oneOf
import app.featureflags.AppState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMaterialsCoroutine(
    private val dialog: MaterialSelectionDialog
) {

    suspend fun loadMaterials(scope: CoroutineScope) {
        val selectedId = AppState.selectedScheduleId
        val realm = Realm.getDefaultInstance()
        // Selects the schedule rows whose schedule id matches the schedule that AppState holds as
        // selected.
        val query = realm.where(MaterialsSchedule::class.java).equalTo(ScheduleIdProperty.scheduleId, selectedId)
        val realmPlans = query.findAll()
        val materialIds = realmPlans.map { plan -> MaterialIdProperty.materialId.get(plan) }.toTypedArray()
        val equipmentQuery = realm.where(Material::class.java)
        // Limits materials to the ids taken from those rows; for example, rows with material ids 3
        // and 7 select just those two materials.
        equipmentQuery.oneOf("id", materialIds)
        val equipmentItems = realm.copyFromRealm(equipmentQuery.findAll())
        val typeQuery = realm.where(MaterialType::class.java)
        // Several materials may share a type id, but the type query still matches each type object
        // once.
        val typeIds = equipmentItems.map { it.material_type_id }.toTypedArray()
        typeQuery.oneOf("id", typeIds)
        val types = realm.copyFromRealm(typeQuery.findAll())
        // Results are copied out of Realm before close, so the loader receives unmanaged objects.
        realm.close()
        // The caller resumes only after the loader has finished on the default dispatcher.
        withContext(Dispatchers.Default) {
            MaterialOptionsLoader(dialog, ArrayList(types), ArrayList(equipmentItems), null).invokeSuspend(Unit)
        }
    }
}
