/*
 * Reads and writes a Timelog's nullable lunch_start value by direct property access.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.Timelog

object LunchStartAccessor {
    fun get(o: Timelog): Int? = o.lunch_start
    fun set(o: Timelog, value: Int?) {
        o.lunch_start = value
    }
}
