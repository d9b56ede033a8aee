/*
 * A mutable property reference to PhasesUser.user_id, which may be null.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Reference to PhasesUser.user_id.
object PhasesUserUserIdProperty : MutablePropertyReference1Impl(
    PhasesUser::class.java,
    "user_id",
    "getUser_id()Ljava/lang/Integer;",
    0,
) {
    override fun get(m: Any?): Any? = (m as PhasesUser).user_id

    /**
     * set accepts null or an Int; any other type, even a Long, fails the cast.
     */
    override fun set(m: Any?, v: Any?) {
        (m as PhasesUser).user_id = v as Int?
    }
}
