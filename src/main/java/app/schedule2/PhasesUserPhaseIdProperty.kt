/*
 * Mutable property reference to PhasesUser.phase_id, letting code read and write that field
 * through a property object.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class PhasesUserPhaseIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as PhasesUser).phase_id
    }

    /**
     * Any Number is accepted and truncated by toInt, so 7L becomes 7 and 7.9 becomes 7, while a
     * null value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesUser).phase_id = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = PhasesUserPhaseIdProperty(
            PhasesUser::class.java,
            "phase_id",
            "getPhase_id()I",
            0
        )
    }
}
