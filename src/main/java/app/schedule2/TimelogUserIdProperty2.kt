/*
 * A mutable property reference to Timelog.user_id; set narrows any Number with toInt and throws on
 * null or a non-Number.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.Timelog
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Reference to Timelog.user_id.
object TimelogUserIdProperty2 : MutablePropertyReference1Impl(
    Timelog::class.java,
    "user_id",
    "getUser_id()I",
    0,
) {
    override fun get(m: Any?): Any? = (m as Timelog).user_id

    override fun set(m: Any?, v: Any?) {
        (m as Timelog).user_id = (v as Number).toInt()
    }
}
