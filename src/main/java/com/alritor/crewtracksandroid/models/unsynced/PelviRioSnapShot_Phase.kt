/*
 * Builds a plain snapshot of one phase for one schedule by querying Realm at construction. The
 * init block fills in production, summed labor seconds and the phase's equipment and materials,
 * each scoped to the schedule. In employee mode, production and labor are limited to rows for
 * UserSession.userId.
 */
package com.alritor.crewtracksandroid.models.unsynced

import com.alritor.crewtracksandroid.models.EquipmentPhase
import com.alritor.crewtracksandroid.models.IndividualProduction
import com.alritor.crewtracksandroid.models.MaterialsPhase
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.Schedule

import io.realm.Realm

import app.featureflags.UserSession

import app.realm.ensureValid
import app.realm.equalTo
import app.util2.findFirstOrNull

class PelviRioSnapShot_Phase(realm: Realm, phase: Phase, schedule_id: Int) {
    var id = phase.id
    var code = phase.code
    var name = phase.name
    var description = phase.description

    var unit_type = phase.unit_type
    var equipment: MutableList<PelviRioSnapShot_Equipment> = ArrayList()
    var materials: MutableList<PelviRioSnapShot_Material> = ArrayList()

    var amount_completed: Double?
    var labor_seconds: Long?

    init {
        // The local copy lets the null check smart-cast; phases without a unit type report no
        // production.
        val unit_type = unit_type
        if (unit_type != null) {
            val schedule = realm.where(Schedule::class.java).equalTo("id", schedule_id).findFirstOrNull()?.also { it.ensureValid() }
            if (schedule != null)
                amount_completed = getProductionData(realm, phase, schedule)
            else
                amount_completed = null
        } else {
            amount_completed = null
        }

        // Labor sums the seconds of matching PhasesUser rows; Realm's sum gives 0 when none match.
        labor_seconds = realm.where(PhasesUser::class.java)
                .equalTo(PhasesUser::phase_id, phase.id)
                .equalTo(PhasesUser::schedule_id, schedule_id)
                .let {
                    val schedule = realm.where(Schedule::class.java).equalTo("id", schedule_id).findFirstOrNull()?.also { found -> found.ensureValid() }
                    // If the schedule is missing or not in employee mode, every user's seconds
                    // count.
                    if (schedule != null && schedule.inEmployeeMode())
                        it.equalTo(PhasesUser::user_id, UserSession.userId)
                    else
                        it
                }
                .sum("seconds").toLong()

        // Equipment and materials each wrap one row linked to both this phase and this schedule,
        // in query order.
        realm.where(EquipmentPhase::class.java)
                .equalTo("phase_id", phase.id)
                .equalTo("schedule_id", schedule_id)
                .findAll()
                .forEach { equipment.add(PelviRioSnapShot_Equipment(realm, it)) }

        realm.where(MaterialsPhase::class.java)
                .equalTo("phase_id", phase.id)
                .equalTo("schedule_id", schedule_id)
                .findAll()
                .forEach { materials.add(PelviRioSnapShot_Material(realm, it)) }
    }

    private fun getProductionData(realm: Realm, phase: Phase, schedule: Schedule): Double? {
        // Production is given unless the schedule is in employee mode with employee production
        // off; e.g. employee mode plus enable_employee_production sums only this user's units,
        // while non-employee mode sums all users' units.
        if (schedule.enable_employee_production || !schedule.inEmployeeMode())
            return realm.where(IndividualProduction::class.java)
                    .equalTo(IndividualProduction::phase_id, phase.id)
                    .equalTo(IndividualProduction::schedule_id, schedule.id)
                    .let {
                        if (schedule.inEmployeeMode())
                            it.equalTo(IndividualProduction::user_id, UserSession.userId)
                        else
                            it
                    }
                    .sum(IndividualProduction::production_units.name) as Double
        else
            return null
    }
}
