package app.production.support

import com.alritor.crewtracksandroid.ui.production.ProductionFragment

/**
 * With kind 0, p1 must be a Boolean passed to the today toggle. With any other value it must be an
 * EmployeeProductionData.
 */
internal class ProductionDatumAction(
    private val fragment: ProductionFragment,
    private val datum: JobItemProductionData,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> fragment.onProductionTodayToggled(
                p1 as Boolean,
                datum
            )
            else -> fragment.showEmployeeEfficiencyDialog(
                datum,
                p1 as EmployeeProductionData
            )
        }
    }
}
