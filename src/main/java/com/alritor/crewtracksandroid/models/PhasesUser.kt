/*
 * Realm-stored link between a phase, a schedule and an optional user, with nullable seconds, that
 * can check its ids against PhasesSchedule and SchedulesUser rows.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import io.realm.kotlin.where
import app.util2.addPropertyEqualTo
import app.util2.hasResult

open class PhasesUser(var phase_id: Int = 0,
                      var user_id: Int? = 0,
                      var schedule_id: Int = 0,
                      var seconds: Int? = 0) : RealmObject(), AlritorModel<PhasesUser> {

    override var id: Int = 0

    // The phase must belong to the schedule, and a set user must be assigned to that schedule.
    override fun validateRelatedData(realm: Realm): Boolean {
        // A null user_id skips the SchedulesUser lookup, so schedule_id 3, phase_id 5 and no user
        // passes as long as PhasesSchedule holds the pair (3, 5).
        return realm.where<PhasesSchedule>().addPropertyEqualTo(PhasesSchedule::schedule_id, schedule_id).addPropertyEqualTo(PhasesSchedule::phase_id, phase_id).hasResult() &&
                (user_id == null || realm.where<SchedulesUser>().addPropertyEqualTo(SchedulesUser::schedule_id, schedule_id).addPropertyEqualTo(SchedulesUser::user_id, user_id).hasResult())
    }
}
