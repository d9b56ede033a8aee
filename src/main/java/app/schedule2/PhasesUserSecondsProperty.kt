/*
 * Mutable property reference to the nullable PhasesUser.seconds field, read and written through
 * the shared INSTANCE.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser
import kotlin.jvm.internal.MutablePropertyReference1Impl

class PhasesUserSecondsProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as PhasesUser).seconds
    }

    /**
     * Unlike the int id references, this one takes only null or an Int, so a Long such as 5L fails
     * the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PhasesUser).seconds = value as Int?
    }

    companion object {
        @JvmField
        val INSTANCE = PhasesUserSecondsProperty(
            PhasesUser::class.java,
            "seconds",
            "getSeconds()Ljava/lang/Integer;",
            0
        )
    }
}
