package app.production.support

import com.alritor.crewtracksandroid.ui.production.ProductionFragment

internal class ProductionSelectAction(
    private val fragment: ProductionFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * The meaning of p1 depends on kind. With 0 it is a JobItemProductionData, with 1 a nullable Double,
     * and otherwise a Boolean. A mismatched type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as JobItemProductionData
                // Selecting the row shows its detail pane.
                fragment.model.selectRow(p1)
            }
            1 -> fragment.onCrewProductionChanged(p1 as Double?)
            else -> fragment.showCompletedTodayDialog( p1 as Boolean)
        }
    }
}
