/*
 * Exposes `user_id` of an IndividualProduction as a mutable property reference; `set` accepts any
 * Number and stores its `toInt()` value.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.IndividualProduction
import kotlin.jvm.internal.MutablePropertyReference1Impl

object UserIdProperty : MutablePropertyReference1Impl(IndividualProduction::class.java, "user_id", "getUser_id()I", 0) {
    override fun get(`receiver`: Any?): Any? {
        return (receiver as IndividualProduction).user_id
    }
    override fun set(`receiver`: Any?, `value`: Any?) {
        (receiver as IndividualProduction).user_id = (value as Number).toInt()
    }
}
