/*
 * Mutable property reference for Timelog.injury, reached through the shared INSTANCE; get returns
 * the nullable flag and set writes it back.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.Timelog
import kotlin.jvm.internal.MutablePropertyReference1Impl

class InjuryProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as Timelog).injury

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Timelog).injury = value as Boolean?
    }

    companion object {
        @JvmField
        val INSTANCE = InjuryProperty(Timelog::class.java, "injury", "getInjury()Ljava/lang/Boolean;", 0)
    }
}
