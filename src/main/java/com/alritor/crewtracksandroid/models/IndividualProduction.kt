package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where
import app.realm.isNotEmpty
import app.realm.equalTo

@Suppress("unused")
open class IndividualProduction(
    var phase_id: Int = 0,
    var user_id: Int = 0,
    var schedule_id: Int = 0,
    var production_units: Double = 0.0
) : RealmObject(), AlritorModel<IndividualProduction> {

    /**
     * Realm keys rows by id, so two records with the same id refer to one row.
     */
    @PrimaryKey
    override var id: Int = 0

    /**
     * True only when both links exist: a PhasesSchedule row with this schedule_id and phase_id,
     * and a SchedulesUser row with this schedule_id and user_id. The user query runs only if the
     * phase query finds a match.
     */
    override fun validateRelatedData(realm: Realm): Boolean {
        // must have an associated phase for the schedule
        return realm.where<PhasesSchedule>()
            .equalTo(PhasesSchedule::schedule_id, schedule_id)
            .equalTo(PhasesSchedule::phase_id, phase_id)
            .isNotEmpty() &&
            // must have an associated user for the schedule
            realm.where<SchedulesUser>()
                .equalTo(SchedulesUser::schedule_id, schedule_id)
                .equalTo(SchedulesUser::user_id, user_id)
                .isNotEmpty()
    }


    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$phase_id`(): Int = phase_id
    open fun `realmSet$phase_id`(value: Int) { phase_id = value }
    open fun `realmGet$user_id`(): Int = user_id
    open fun `realmSet$user_id`(value: Int) { user_id = value }
    open fun `realmGet$schedule_id`(): Int = schedule_id
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$production_units`(): Double = production_units
    open fun `realmSet$production_units`(value: Double) { production_units = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
