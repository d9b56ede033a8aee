/*
 * A mutable property reference to PhasesUser.user_id, a nullable Integer field, read and written
 * through a receiver cast to PhasesUser.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser

import kotlin.jvm.internal.MutablePropertyReference1Impl

class PhasesUserUserIdRef(c: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(c, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as PhasesUser).user_id
    /**
     * Unlike the other two references, null is accepted, but a non-Int number such as a Long fails
     * the cast.
     */
    override fun set(receiver: Any?, value: Any?) { (receiver as PhasesUser).user_id = value as Int? }
    companion object { @JvmField val instance = PhasesUserUserIdRef(PhasesUser::class.java, "user_id", "getUser_id()Ljava/lang/Integer;", 0) }
}
