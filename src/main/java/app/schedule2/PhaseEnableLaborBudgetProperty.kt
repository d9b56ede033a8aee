/*
 * Exposes the Boolean enable_labor_budget property of Phase as a mutable property reference.
 * ScheduleViewModel uses its name as the Realm field name when filtering phases.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.Phase
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PhaseEnableLaborBudgetProperty : MutablePropertyReference1Impl(
    Phase::class.java,
    "enable_labor_budget",
    "getEnable_labor_budget()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Phase).enable_labor_budget

    /**
     * A value that is not a Boolean makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Phase).enable_labor_budget = value as Boolean
    }
}
