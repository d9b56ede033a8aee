/*
 * Renders the detail pane for one production datum, taking its display mode from the fragment and
 * wiring each callback back to it.
 */
package app.production.support

import androidx.compose.runtime.Composable
import app.materials.ui.ActionDispatcher
import app.ui.compose2.ListDetailScope
import com.alritor.crewtracksandroid.ui.production.ProductionFragment

internal class ProductionListDetailItem(
    private val layoutState: ProductionSettings,
    private val fragment: ProductionFragment
) {
    @Composable
    operator fun ListDetailScope.invoke(datum: JobItemProductionData) {

        // Callbacks route by action kind: the today toggle calls onProductionTodayToggled, points
        // changes call onCrewProductionChanged, completed-today changes open the employee
        // efficiency dialog, and out opens the completed-today dialog.
        ProductionContent(
            datum = datum,
            settings = layoutState,
            displayMode = fragment.displayMode(datum),
            onProductionTodayChanged = ProductionDatumAction(fragment, datum, 0),
            onFocusManager = ActionDispatcher(fragment, 5),
            onProductionPointsChanged = ProductionSelectAction(fragment, 1),
            onCompletedTodayChanged = ProductionDatumAction(fragment, datum, 1),
            out = ProductionSelectAction(fragment, 2)
        )
    }
}
