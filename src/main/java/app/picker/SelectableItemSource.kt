/*
 * Supplies the picker's data for one of three kinds, users, equipment or materials, reading each
 * from the default Realm. Users form a single flat level. Equipment and materials list types
 * first, then the items of a type once a type row is opened: getDepth sets that depth, and
 * searchModels branches on whether it is handed a type model. getInitialSelection loads the ids
 * already linked to the schedule chosen in AppState, and searchModels checks each row against that
 * list and the inherited selectedIds. applySelection writes the chosen ids back as schedule link
 * rows. Each method opens its own Realm instance and closes it before returning.
 */
package app.picker

import app.selection.SelectableItem
import app.realm.equalTo
import app.realm.findAllAsList
import app.documents.DocumentCache
import app.featureflags.AppState
import io.realm.kotlin.oneOf
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentSchedule
import com.alritor.crewtracksandroid.models.EquipmentType
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.MaterialsSchedule
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Case
import io.realm.Realm
import java.util.Locale
import kotlin.reflect.KClass

/**
 * kind is fixed at construction and picks the branch taken in every override below.
 */
internal class SelectableItemSource(
    private val kind: Int
) : SelectionStateHolder() {

    /**
     * The three kinds accepted for kind; the material branches are reached through else rather
     * than an explicit MATERIAL match.
     */
    companion object {
        internal const val USER = 0
        internal const val EQUIPMENT = 1
        internal const val MATERIAL = 2
    }

    // the base class read getDepth() before kind was set (as USER): equipment and materials start at their type level
    init { maxLevel.value = getDepth() - 1 }

    override fun getModelClass(): KClass<*> = when (kind) {
        EQUIPMENT -> Equipment::class
        MATERIAL -> Material::class
        else -> User::class
    }

    /**
     * Users are a single list (depth 1); equipment and materials have a type level over an item
     * level (depth 2), so the init block sets maxLevel to 0 or 1.
     */
    override fun getDepth(): Int = when (kind) {
            USER -> 1
            else -> 2
        }

    /**
     * Type and item rows share the "code: name" form, e.g. code EX1 and name Excavator give "EX1:
     * Excavator"; a model of the wrong class for the kind yields null.
     */
    override fun getLabel(model: AlritorModel<*>?): String? {
        return when (kind) {
            USER -> (model as? User)?.display_name
            EQUIPMENT -> when (model) {
                is EquipmentType -> "${model.code}: ${model.name}"
                is Equipment -> "${model.code}: ${model.name}"
                else -> null
            }
            else -> when (model) {
                is MaterialType -> "${model.code}: ${model.name}"
                is Material -> "${model.code}: ${model.name}"
                else -> null
            }
        }
    }

    /**
     * Reads the link table matching the kind for the schedule selected in AppState and returns the
     * linked user, equipment or material ids; these seed initialSelection, which searchModels uses
     * to mark rows as selected from the start.
     */
    override fun getInitialSelection(): ArrayList<Int> {
        return when (kind) {
            USER -> {
                val persistence = Realm.getDefaultInstance()
                val data = persistence.where(SchedulesUser::class.java)
                    .equalTo(SchedulesUser::schedule_id, AppState.getSelectedScheduleId())
                    .findAllAsList().map { it.user_id }
                // The ids are mapped to plain Ints before the Realm is closed, so the returned
                // list does not depend on the open instance.
                persistence.close()
                data as ArrayList<Int>
            }
            EQUIPMENT -> {
                val persistence = Realm.getDefaultInstance()
                val data = persistence.where(EquipmentSchedule::class.java)
                    .equalTo(EquipmentSchedule::schedule_id, AppState.getSelectedScheduleId())
                    .findAllAsList().map { it.equipment_id }
                persistence.close()
                data as ArrayList<Int>
            }
            else -> {
                val persistence = Realm.getDefaultInstance()
                val data = persistence.where(MaterialsSchedule::class.java)
                    .equalTo(MaterialsSchedule::schedule_id, AppState.getSelectedScheduleId())
                    .findAllAsList().map { it.material_id }
                persistence.close()
                data as ArrayList<Int>
            }
        }
    }

    /**
     * model is the row the user opened, or null at the top level; query narrows the results, and a
     * null or blank query means no text filter.
     */
    override fun searchModels(model: AlritorModel<*>?, query: String?): ArrayList<SelectableItem> {
        return when (kind) {
            USER -> {
                val persistence = Realm.getDefaultInstance()
                var realmQuery = persistence.where(User::class.java)
                    .equalTo(User::active, true)
                    .equalTo(User::system_account, false)
                // The contains filter on display_name ignores case, so "ann" matches "Ann" and
                // "Joanne".
                if (!query.isNullOrBlank()) {
                    realmQuery = realmQuery.contains("display_name", query, Case.INSENSITIVE)
                }
                val data = realmQuery.findAllAsList()
                // Results are sorted in memory with the shared sortOrder after the query has run,
                // then wrapped as rows that record both the original and the current selection
                // state.
                val result = data.sortedWith(KeyComparator(sortOrder, 0)).map { user ->
                    SelectableItem(
                        label = user.display_name,
                        isSelectedInitially = initialSelection.contains(user.id),
                        isSelected = selectedIds.contains(user.id),
                        model = user
                    )
                }
                persistence.close()
                result as ArrayList<SelectableItem>
            }
            // Item level for an opened equipment type: that type's equipment that is active, or
            // that is already in selectedIds, so a selected inactive item still shows.
            EQUIPMENT -> if (model is EquipmentType) {
                val modelSelectedIds = this.initialSelection
                val persistence = Realm.getDefaultInstance()
                var realmQuery = persistence.where(Equipment::class.java)
                    .equalTo(Equipment::equipment_type_id, model.id)
                    .beginGroup()
                    .equalTo(Equipment::active, true)
                    .or()
                    .oneOf("id", selectedIds.toTypedArray())
                    .endGroup()
                // The text group is ANDed with the conditions above, so a hit on code or name
                // still has to belong to this type and pass the active-or-selected group.
                if (!query.isNullOrBlank()) {
                    realmQuery = realmQuery.beginGroup()
                        .contains("code", query, Case.INSENSITIVE)
                        .or()
                        .contains("name", query, Case.INSENSITIVE)
                        .endGroup()
                }
                val data = realmQuery.findAllAsList()
                    .sortedWith(KeyComparator(sortOrder, 1)).map { equipment ->
                        SelectableItem(
                            label = equipment.name,
                            detail = equipment.code,
                            isSelectedInitially = modelSelectedIds.contains(equipment.id),
                            isSelected = selectedIds.contains(equipment.id),
                            model = equipment
                        )
                    }
                persistence.close()
                data as ArrayList<SelectableItem>
            } else {
                // Type level: each type row is marked according to the equipment chosen beneath
                // it.
                val modelSelectedIds = this.initialSelection
                val persistence = Realm.getDefaultInstance()
                // This local hides the selectedIds property and holds type ids of equipment picked
                // in this session but not linked initially. For example, selectedIds {5, 9} and
                // initial {5} give the type of equipment 9.
                val selectedIds = persistence.where(Equipment::class.java)
                    .oneOf("id", (this.selectedIds - modelSelectedIds).toTypedArray())
                    .findAllAsList().map { it.equipment_type_id }.toTypedArray()
                // Type ids that have at least one active equipment, so empty or fully inactive
                // types are left out unless they were reached through a new selection.
                val otherIds = persistence.where(Equipment::class.java)
                    .equalTo(Equipment::active, true)
                    .findAllAsList().map { it.equipment_type_id }.toTypedArray()
                // Types that have at least one equipment matching the search text
                val searchIds = if (query.isNullOrBlank()) emptyArray<Int>() else {
                    // The lookup uses its own Realm instance and closes it, and it returns only
                    // plain Int ids.
                    val searchPersistence = Realm.getDefaultInstance()
                    val data = searchPersistence.where(Equipment::class.java)
                        .beginGroup()
                        .contains("code", query, Case.INSENSITIVE)
                        .or()
                        .contains("name", query, Case.INSENSITIVE)
                        .endGroup()
                        .findAllAsList().map { it.equipment_type_id }.toTypedArray()
                    searchPersistence.close()
                    data
                }
                // Lists active types that either hold newly picked equipment or have any active
                // equipment.
                val finalQuery = persistence.where(EquipmentType::class.java)
                    .equalTo(EquipmentType::active, true)
                    .beginGroup()
                    .oneOf("id", selectedIds)
                    .or()
                    .oneOf("id", otherIds)
                    .endGroup()
                // Realm query builders add conditions to the same query object, so this chain
                // narrows finalQuery even though its result is not reassigned. A type then
                // qualifies by its own code or name, or through a matching child equipment.
                if (!query.isNullOrBlank()) {
                    finalQuery
                        .beginGroup()
                        .contains("code", query, Case.INSENSITIVE)
                        .or()
                        .contains("name", query, Case.INSENSITIVE)
                        .or()
                        .oneOf("id", searchIds)
                        .endGroup()
                }
                // Example: for the query "pump", a type named Hydraulics with code HYD that owns
                // "Pump 3" is selectable, while a type named "Pumps" is not. With a blank query,
                // no type row is selectable.
                val data = finalQuery.findAllAsList()
                    .sortedWith(KeyComparator(sortOrder, 2)).map { equipmentType ->
                        val isSelectable = if (query.isNullOrBlank()) {
                            false
                        } else {
                            // A type row is selectable only when the search text missed its own
                            // name and code but hit one of its equipment, so a match that came
                            // only from children can be opened. The query and the fields are both
                            // lowercased, matching the case-insensitive database search.
                            !equipmentType.name
                                .lowercase(Locale.getDefault())
                                .contains(query.lowercase(Locale.getDefault())) && !equipmentType.code
                                .lowercase(Locale.getDefault())
                                .contains(query.lowercase(Locale.getDefault())) && equipmentType.id in searchIds
                        }
                        // isSelectedInitially flags types that hold newly picked equipment; type
                        // rows themselves are never selected.
                        SelectableItem(
                            label = equipmentType.name,
                            detail = equipmentType.code,
                            isSelectedInitially = equipmentType.id in selectedIds,
                            isSelected = false,
                            isSelectable = isSelectable,
                            model = equipmentType
                        )
                    }
                persistence.close()
                data as ArrayList<SelectableItem>
            }
            else -> if (model is MaterialType) {
                val modelSelectedIds = this.initialSelection
                val persistence = Realm.getDefaultInstance()
                var realmQuery = persistence.where(Material::class.java)
                    .equalTo(Material::material_type_id, model.id)
                    .beginGroup()
                    .equalTo(Material::active, true)
                    .or()
                    .oneOf("id", selectedIds.toTypedArray())
                    .endGroup()
                if (!query.isNullOrBlank()) {
                    realmQuery = realmQuery.beginGroup()
                        .contains("code", query, Case.INSENSITIVE)
                        .or()
                        .contains("name", query, Case.INSENSITIVE)
                        .endGroup()
                }
                val data = realmQuery.findAllAsList()
                    .sortedWith(KeyComparator(sortOrder, 6)).map { material ->
                        SelectableItem(
                            label = material.name ?: "",
                            detail = material.code,
                            isSelectedInitially = modelSelectedIds.contains(material.id),
                            isSelected = selectedIds.contains(material.id),
                            model = material
                        )
                    }
                persistence.close()
                data as ArrayList<SelectableItem>
            } else {
                // Type level for materials: unlike equipment, no active-child filter is built, so
                // every active material type is listed when the query is blank.
                val modelSelectedIds = this.initialSelection
                val persistence = Realm.getDefaultInstance()
                // Local type ids of materials picked in this session but not linked initially,
                // used only to flag rows; it does not limit which types are listed.
                val selectedIds = persistence.where(Material::class.java)
                    .oneOf("id", (this.selectedIds - modelSelectedIds).toTypedArray())
                    .findAllAsList().map { it.material_type_id }.toTypedArray()
                // Types that have at least one material matching the search text
                val searchIds = if (query.isNullOrBlank()) emptyArray<Int>() else {
                    val searchPersistence = Realm.getDefaultInstance()
                    val data = searchPersistence.where(Material::class.java)
                        .beginGroup()
                        .contains("code", query, Case.INSENSITIVE)
                        .or()
                        .contains("name", query, Case.INSENSITIVE)
                        .endGroup()
                        .findAllAsList().map { it.material_type_id }.toTypedArray()
                    searchPersistence.close()
                    data
                }
                // As with equipment, the text group added below narrows this same query object in
                // place.
                val finalQuery = persistence.where(MaterialType::class.java)
                    .equalTo(MaterialType::active, true)
                if (!query.isNullOrBlank()) {
                    finalQuery
                        .beginGroup()
                        .contains("code", query, Case.INSENSITIVE)
                        .or()
                        .contains("name", query, Case.INSENSITIVE)
                        .or()
                        .oneOf("id", searchIds)
                        .endGroup()
                }
                val data = finalQuery.findAllAsList()
                    .sortedWith(KeyComparator(sortOrder, 7)).map { materialType ->
                        val isSelectable = if (query.isNullOrBlank()) {
                            false
                        } else {
                            // Uses the same rule as equipment types: selectable only when the text
                            // misses the type's own name and code but matches one of its
                            // materials.
                            !materialType.name
                                .lowercase(Locale.getDefault())
                                .contains(query.lowercase(Locale.getDefault())) && !materialType.code
                                .lowercase(Locale.getDefault())
                                .contains(query.lowercase(Locale.getDefault())) && materialType.id in searchIds
                        }
                        SelectableItem(
                            label = materialType.name,
                            detail = materialType.code,
                            isSelectedInitially = materialType.id in selectedIds,
                            isSelected = false,
                            isSelectable = isSelectable,
                            model = materialType
                        )
                    }
                persistence.close()
                data as ArrayList<SelectableItem>
            }
        }
    }

    /**
     * Writes one link row per chosen id to the selected schedule, all inside a single transaction;
     * an empty list commits an empty transaction for users and materials.
     */
    override fun applySelection(selectedItemIds: ArrayList<Int>) {
        when (kind) {
            USER -> {
                val persistence = Realm.getDefaultInstance()
                persistence.beginTransaction()
                // map is inline, so the return inside the elvis leaves applySelection itself. With
                // no selected schedule, the transaction is cancelled and nothing is written, but
                // only once at least one id exists to reach that check.
                selectedItemIds.map { id ->
                    SchedulesUser(
                        user_id = id.toInt(),
                        schedule_id = AppState.selectedSchedule?.id ?: kotlin.run {
                            persistence.cancelTransaction(); persistence.close(); return
                        }
                    ).insert(persistence)
                }
                persistence.commitTransaction()
                persistence.close()
            }
            EQUIPMENT -> {
                // For equipment, a missing schedule skips everything, and no transaction is
                // opened.
                AppState.selectedSchedule?.let { schedule ->
                    val persistence = Realm.getDefaultInstance()
                    persistence.beginTransaction()
                    selectedItemIds.map { id ->
                        EquipmentSchedule(id.toInt(), schedule.id).insert(persistence)
                    }
                    // Runs after the inserts but before the commit, so it executes while this
                    // Realm's write transaction is still open.
                    DocumentCache.carryOverFromPreviousSchedules(schedule)
                    persistence.commitTransaction()
                    persistence.close()
                }
            }
            else -> {
                // Handles materials the same way as users, with the same cancel-and-return when no
                // schedule is selected.
                val persistence = Realm.getDefaultInstance()
                persistence.beginTransaction()
                selectedItemIds.map { id ->
                    MaterialsSchedule(
                        material_id = id.toInt(),
                        schedule_id = AppState.selectedSchedule?.id ?: kotlin.run {
                            persistence.cancelTransaction(); persistence.close(); return
                        }
                    ).insert(persistence)
                }
                persistence.commitTransaction()
                persistence.close()
            }
        }
    }
}
