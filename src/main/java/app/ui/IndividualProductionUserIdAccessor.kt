/*
 * A mutable property reference that reads and writes user_id on an IndividualProduction given as
 * an untyped receiver.
 */
package app.ui

import com.alritor.crewtracksandroid.models.IndividualProduction
import kotlin.jvm.internal.MutablePropertyReference1Impl

object IndividualProductionUserIdAccessor : MutablePropertyReference1Impl(IndividualProduction::class.java, "user_id", "getUser_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as IndividualProduction).user_id
    /**
     * Any Number is narrowed with toInt, so 9L stores 9; a non-number throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as IndividualProduction).user_id = (value as Number).toInt()
    }
}
