/*
 * Reads and writes a SchedulesUser's user_id through Any; set turns a Number into Int.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.SchedulesUser

object UserIdAccessor {

    fun get(o: Any): Any {
        return (o as SchedulesUser).user_id
    }

    fun set(o: Any, o2: Any) {
        (o as SchedulesUser).user_id = (o2 as Number).toInt()
    }
}
