/*
 * Reads and writes a Timelog's nullable injury flag through plain get and set.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.Timelog

object InjuryAccessor {
    fun get(o: Timelog): Boolean? = o.injury
    fun set(o: Timelog, value: Boolean?) {
        o.injury = value
    }
}
