/*
 * Reads and writes IndividualProduction.user_id through a mutable property reference, matching the
 * Accessor object field for field.
 */
package app.ui

import com.alritor.crewtracksandroid.models.IndividualProduction
import kotlin.jvm.internal.MutablePropertyReference1Impl

object IndividualProductionUserIdProperty : MutablePropertyReference1Impl(IndividualProduction::class.java, "user_id", "getUser_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as IndividualProduction).user_id
    /**
     * The value is cast to Number and then toInt, so a Double such as 5.2 stores 5.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as IndividualProduction).user_id = (value as Number).toInt()
    }
}
