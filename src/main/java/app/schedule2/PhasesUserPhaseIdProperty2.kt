/*
 * Read-write property handle for PhasesUser.phase_id, shared through INSTANCE. get reads the
 * field, and set stores any Number as its Int value. A receiver that is not a PhasesUser throws
 * ClassCastException.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser
import kotlin.jvm.internal.MutablePropertyReference1Impl

class PhasesUserPhaseIdProperty2(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as PhasesUser).phase_id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesUser).phase_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = PhasesUserPhaseIdProperty2(PhasesUser::class.java, "phase_id", "getPhase_id()I", 0)
    }
}
