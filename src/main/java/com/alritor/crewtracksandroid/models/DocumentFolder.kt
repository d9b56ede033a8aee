/*
 * Stores a document folder record in Realm and works out the folder's display name and the set of
 * folders that belong to a schedule. The `name` getter leaves subfolders as stored. For a folder
 * whose `parent_folder_id` is null, it looks up the ModelMap row named by `model_map_id` and
 * builds the name from the linked Job, Schedule, Equipment or Crew row. `getAllForSchedule` walks
 * the schedule's phase and equipment links to gather ids, then matches folders against them in one
 * Realm query.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

@ReadOnly
open class DocumentFolder(
    @PrimaryKey
    override var id: Int = 0,
    var organization_id: Int = 0,
    name: String? = null,
    var parent_folder_id: Int? = 0,
    var model_map_id: Int? = 0,
    var model_id: Int = 0
) : RealmObject(), AlritorModel<DocumentFolder> {

    var name: String? = name
        get() {
            // Only an explicit null counts as top level here: the constructor default of 0 keeps
            // the stored name.
            if ( parent_folder_id == null ) {
                //this is a top level directory, give it a dynamic name on the fly
                val realm = Realm.getDefaultInstance()
                val query = realm.where<ModelMap>()
                query.equalTo("id", model_map_id)
                val model_map = query.findFirst()

                // The stored name is the fallback when there is no model map, the map's name is
                // not one of the four cases, the linked row is missing or its name field is null.
                var realm_name = field

                if ( model_map != null ) {
                    when (model_map.name) {
                        "Job" -> {
                            val job_query = realm.where<Job>()
                            job_query.equalTo("id", model_id)
                            job_query.findFirst()?.let { result ->
                                result.displayName?.let {
                                    realm_name = it
                                }
                            }
                        }
                        "Schedule" -> {
                            val schedule_query = realm.where<Schedule>()
                            schedule_query.equalTo("id", model_id)

                            schedule_query.findFirst()?.let { result ->
                                val scheduleID = result.id
                                // For schedule 12 this gives "#12 - " followed by the date text in
                                // "EEE, MMM d" form, then ": " and the crew or foreman name.
                                realm_name = "#$scheduleID - ${result.getDateText("EEE, MMM d")}: ${result.crewOrForemanName}"
                            }
                        }
                        "Equipment" -> {
                            val eq_query = realm.where<Equipment>()
                            eq_query.equalTo("id", model_id)
                            eq_query.findFirst()?.let { result ->
                                realm_name = "${result.code}: ${result.name}"
                            }
                        }
                        "Crew" -> {
                            val crew_query = realm.where<Crew>()
                            crew_query.equalTo("id", model_id)

                            crew_query.findFirst()?.let { result ->
                                result.crew_name?.let {
                                    realm_name = it
                                }
                            }
                        }
                    }
                }
                // Every value the getter keeps is a String read before this close, so nothing
                // returned depends on the closed instance.
                realm.close()
                return realm_name
            } else {
                return field
            }
        }

    companion object {

        /**
         * The caller owns `realm` and must keep it open while it uses the returned list, which
         * comes straight from `findAll`.
         */
        fun getAllForSchedule(schedule: Schedule, realm: Realm) : List<DocumentFolder> {

            val model_map = ModelMap.getMap(realm)
            // Job Folders
            val phases_schedules_query = realm.where<PhasesSchedule>()
            phases_schedules_query.equalTo("schedule_id", schedule.id)
            // PhasesSchedule rows link the schedule to phases, and each Phase names its job, so
            // `job_ids` holds the jobs reached through the schedule's phases.
            val phase_ids = phases_schedules_query.findAll().map { it.phase_id }.toTypedArray()

            val phases_query = realm.where<Phase>()
            phases_query.`in`("id", phase_ids)

            val job_ids = phases_query.findAll().map { it.job_id }.toTypedArray()

            // Equipment Folders
            val equipment_schedules_query = realm.where<EquipmentSchedule>()
            equipment_schedules_query.equalTo("schedule_id", schedule.id)
            val equipment_ids = equipment_schedules_query.findAll().map { it.equipment_id }.toTypedArray()

            val docs_query = realm.where<DocumentFolder>()
            // Organization folders match by model map alone, with no `model_id` filter, so every
            // one of them is returned for any schedule.
            docs_query.equalTo("model_map_id", model_map["Organization"])

            docs_query.or()
                    .beginGroup()
                    .equalTo("model_map_id", model_map["Job"])
                    .`in`("model_id", job_ids)
                    .endGroup()
                    .or()
                    .beginGroup()
                    .equalTo("model_map_id", model_map["Equipment"])
                    .`in`("model_id", equipment_ids)
                    .endGroup()
                    .or()
                    .beginGroup()
                    .equalTo("model_map_id", model_map["Schedule"])
                    .equalTo("model_id", schedule.id)
                    .endGroup()
                    .or()
                    .beginGroup()
                    .equalTo("model_map_id", model_map["Crew"])
                    .equalTo("model_id", schedule.assigned_crew ?: 0)
                    .endGroup()

            return docs_query.findAll()
        }
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
    open fun `realmGet$organization_id`(): Int = organization_id
    open fun `realmSet$organization_id`(value: Int) { organization_id = value }
    open fun `realmGet$parent_folder_id`(): Int? = parent_folder_id
    open fun `realmSet$parent_folder_id`(value: Int?) { parent_folder_id = value }
    open fun `realmGet$model_map_id`(): Int? = model_map_id
    open fun `realmSet$model_map_id`(value: Int?) { model_map_id = value }
    open fun `realmGet$model_id`(): Int = model_id
    open fun `realmSet$model_id`(value: Int) { model_id = value }
    /**
     * This returns the computed `name`, so reads through this accessor get the dynamic top-level
     * name, not the raw stored one.
     */
    open fun `realmGet$name`(): String? = name
    open fun `realmSet$name`(value: String?) { name = value }
}
