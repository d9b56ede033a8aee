/*
 * Finds the material types used by the currently selected schedule. It reads schedule rows to get
 * material ids, reads materials to get type ids, then reads and copies those types. Finally it
 * hands the copies to MaterialTypeOptionsLoader, together with the dialog.
 */
package app.materials.ui

import app.realm.equalTo
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.MaterialsSchedule
import io.realm.kotlin.oneOf
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.featureflags.AppState

// Loads the material types of the materials in the selected schedule and hands them to the dialog
internal class LoadMaterialTypesCoroutine(
    private val owner: MaterialTypeSelectionDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filterScheduleId = AppState.getSelectedScheduleId()
        // Opens a Realm instance on the calling thread. It must be closed on that same thread,
        // which happens below.
        val realm = Realm.getDefaultInstance()
        val schedulesQuery = realm.where(MaterialsSchedule::class.java).equalTo(MaterialsScheduleScheduleIdProperty, filterScheduleId)
        // The result holds one id per matching schedule row, so it can contain the same material
        // id more than once.
        val materialIds = schedulesQuery.findAll()
            .map { MaterialsScheduleMaterialIdProperty.get(it) as Int }
            .toTypedArray()

        val lookup = realm.where(Material::class.java)
        lookup.oneOf("id", materialIds)
        val materialTypeIds = lookup.findAll()
            .map { MaterialMaterialTypeIdProperty.get(it) as Int }
            .toTypedArray()

        val materialTypesQuery = realm.where(MaterialType::class.java)
        materialTypesQuery.oneOf("id", materialTypeIds)
        // copyFromRealm detaches the results, so they stay usable after close() on the next line.
        val materialTypes = realm.copyFromRealm(materialTypesQuery.findAll())
        realm.close()

        // The loader runs on Default, off the Realm thread, and receives a fresh ArrayList of the
        // detached types.
        withContext(Dispatchers.Default) { MaterialTypeOptionsLoader(owner, ArrayList(materialTypes), null).invokeSuspend(Unit) }
    }
}
