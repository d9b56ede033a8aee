/*
 * Read-write property handle for the nullable PhasesUser.user_id, shared through INSTANCE. set
 * accepts null or an Int only, so another Number type throws ClassCastException.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser
import kotlin.jvm.internal.MutablePropertyReference1Impl

class PhasesUserUserIdProperty2(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as PhasesUser).user_id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesUser).user_id = value as Int?
    }

    companion object {
        @JvmField
        val INSTANCE = PhasesUserUserIdProperty2(PhasesUser::class.java, "user_id", "getUser_id()Ljava/lang/Integer;", 0)
    }
}
