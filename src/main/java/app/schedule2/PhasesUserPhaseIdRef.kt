/*
 * A mutable property reference to PhasesUser.phase_id whose get and set cast the receiver to
 * PhasesUser, throwing for any other type.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser

import kotlin.jvm.internal.MutablePropertyReference1Impl

class PhasesUserPhaseIdRef(c: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(c, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as PhasesUser).phase_id
    /**
     * Any Number is narrowed with toInt, so 3.7 is stored as 3; a null value makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as PhasesUser).phase_id = (value as Number).toInt() }
    companion object { @JvmField val instance = PhasesUserPhaseIdRef(PhasesUser::class.java, "phase_id", "getPhase_id()I", 0) }
}
