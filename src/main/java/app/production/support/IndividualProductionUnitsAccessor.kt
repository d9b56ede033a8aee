/*
 * Reads and writes the Double production_units of an IndividualProduction through an untyped
 * property-reference interface, casting the receiver on every call.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.IndividualProduction
import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object IndividualProductionUnitsAccessor : MutablePropertyReference1Impl(IndividualProduction::class.java, "production_units", "getProduction_units()D", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as IndividualProduction).production_units

    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as IndividualProduction).production_units = (value as Number).toDouble()
    }
}
