/*
 * Exposes `user_id` of a Timelog as a mutable property reference; `set` accepts any Number and
 * stores its `toInt()` value.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.Timelog
import kotlin.jvm.internal.MutablePropertyReference1Impl

object TimelogUserIdProperty : MutablePropertyReference1Impl(Timelog::class.java, "user_id", "getUser_id()I", 0) {
    override fun get(`receiver`: Any?): Any? {
        return (receiver as Timelog).user_id
    }
    override fun set(`receiver`: Any?, `value`: Any?) {
        (receiver as Timelog).user_id = (value as Number).toInt()
    }
}
