/*
 * A mutable property reference to PhasesUser.schedule_id that reads the field directly and writes
 * any numeric value after converting it to Int.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser

import kotlin.jvm.internal.MutablePropertyReference1Impl

class PhasesUserScheduleIdRef(c: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(c, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as PhasesUser).schedule_id
    override fun set(receiver: Any?, value: Any?) { (receiver as PhasesUser).schedule_id = (value as Number).toInt() }
    /**
     * One shared instance, described by the JVM getter signature of an int-returning
     * getSchedule_id.
     */
    companion object { @JvmField val instance = PhasesUserScheduleIdRef(PhasesUser::class.java, "schedule_id", "getSchedule_id()I", 0) }
}
