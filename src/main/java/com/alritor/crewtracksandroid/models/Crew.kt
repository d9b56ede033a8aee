package com.alritor.crewtracksandroid.models

import app.featureflags.UserSession
import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A standing crew: its members (users), and the supervisor its schedules get. When the crew has
 * no supervisor, app_schedule_creation_select_supervisor says whether one is picked on creation.
 * Server data only.
 */
@ReadOnly
open class Crew(
    var crew_name: String? = null,
    var users: RealmList<User> = RealmList(),
    var assigned_supervisor: Int? = null,
    var app_schedule_creation_select_supervisor: Boolean = false
) : RealmObject(), AlritorModel<Crew> {

    @PrimaryKey()
    override var id: Int = 0

    /**
     * A schedule on date for this crew, led by the signed-in user, with every crew member on it.
     * The crew's own supervisor wins over the one picked. Runs in the caller's transaction on the
     * default Realm; null with no signed-in user.
     */
    fun createSchedule(date: Date, supervisor: User?): Schedule? {
        val user = UserSession.user ?: return null
        val realm = Realm.getDefaultInstance()
        val schedule = Schedule.newInstanceWithDefaults(realm, date, user, supervisor, this)
        users.filter { it.id != user.id }.forEach { member ->
            SchedulesUser(schedule.id, member.id).insert(realm)
        }
        realm.close()
        return schedule
    }
}
