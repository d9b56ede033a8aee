/*
 * Mutable reference to MaterialsPhase.quantity, a String property. get returns it as stored, and
 * set requires a String, so a null or non-String value makes the cast throw.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.models.MaterialsPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

object QuantityProperty : MutablePropertyReference1Impl(
    MaterialsPhase::class.java, "quantity", "getQuantity()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as MaterialsPhase).quantity
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MaterialsPhase).quantity = value as String
    }
}
