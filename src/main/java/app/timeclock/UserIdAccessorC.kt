/*
 * One more copy of the user_id get and set on SchedulesUser, behaving identically.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.SchedulesUser

object UserIdAccessorC {
    fun get(o: SchedulesUser): Int = o.user_id
    fun set(o: SchedulesUser, value: Int) {
        o.user_id = value
    }
}
