/*
 * Renders the detail of one job item's production and reports every edit through callbacks rather
 * than changing the data itself. ProductionContent derives one editable flag from the lock state
 * and combines it, field by field, with the switch and with each employee's requirement.
 * ProductionTextField keeps the typed text locally and passes the parsed number upward. The
 * private color mapping colors both the efficiency texts and the result text. The switch and the
 * result texts change only when the caller passes new data.
 */
package app.production.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.util2.toLocaleDouble
import com.alritor.crewtracksandroid.R

/**
 * Ahead and Behind get the valid and invalid colors; None and Unknown fall back to the plain text
 * color.
 */
private fun ProductionStatus.color() = when (this) {
    ProductionStatus.Ahead -> ThemeColors.valid
    ProductionStatus.Behind -> ThemeColors.invalid
    else -> ThemeColors.text
}

/**
 * Detail pane of one production row: the "production today" switch, the crew total or one field per
 * employee, the day's result against its benchmark, and the budget.
 *
 * @param displayMode true for one entry per employee, false for the crew total
 * @param onProductionTodayChanged the switch
 * @param onFocusManager an employee's entry changed
 * @param onProductionPointsChanged the crew total changed
 * @param onCompletedTodayChanged an employee's efficiency was tapped
 * @param out the day's result was tapped (true when behind)
 */
@Composable
fun ProductionContent(
    datum: JobItemProductionData,
    settings: ProductionSettings,
    displayMode: Boolean,
    onProductionTodayChanged: (Boolean) -> Unit,
    onFocusManager: (EmployeeProductionData, Double?) -> Any?,
    onProductionPointsChanged: (Double?) -> Unit,
    onCompletedTodayChanged: (EmployeeProductionData) -> Unit,
    out: (Boolean) -> Unit,
) {
    // Only ScheduleLocked, JobLocked and JobItemLocked make the row read-only; NoProductionToday
    // still allows the switch, so production can be turned on. For example, with NoProductionToday
    // and productionToday false, the switch is enabled and the fields stay disabled until the
    // caller passes productionToday true.
    val editable = datum.lockedState == LockState.Unlocked || datum.lockedState == LockState.NoProductionToday
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("${datum.itemCode} ${datum.itemName}")
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.today), Modifier.weight(1f))
            Switch(datum.productionToday, onProductionTodayChanged, enabled = editable)
        }
        if (displayMode) {
            for (employee in datum.employeeProduction) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(employee.name, Modifier.weight(1f))
                    // An employee's field needs all three: the row editable, that employee's
                    // production required, and production today on; if any one fails, the value
                    // shows read-only.
                    ProductionTextField(
                        stringResource(R.string.label_production), employee.production,
                        { onFocusManager(employee, it) }, editable && employee.productionRequired && datum.productionToday,
                    )
                    if (datum.showEfficiencySection) {
                        // A null efficiency shows "-"; the fixed width gives every employee's
                        // efficiency the same column width.
                        Text(employee.efficiency ?: "-", Modifier.width(64.dp).clickable { onCompletedTodayChanged(employee) },
                            color = employee.status.color())
                    }
                }
            }
        } else {
            // The crew total is edited through completedToday, the same value the result row below
            // shows.
            ProductionTextField(
                stringResource(R.string.label_production), datum.completedToday,
                onProductionPointsChanged, editable && datum.productionToday,
            )
        }
        // Only Behind passes true; Ahead, None and Unknown pass false.
        Row(Modifier.fillMaxWidth().clickable { out(datum.completedStatus == ProductionStatus.Behind) },
            horizontalArrangement = Arrangement.SpaceBetween) {
            Text(stringResource(R.string.lbl_complete))
            // Missing parts read "-": completedToday "12", expectedToday null and itemUnit "ft"
            // give "12 / - ft"; a null unit leaves a trailing space.
            Text("${datum.completedToday ?: "-"} / ${datum.expectedToday ?: "-"} ${datum.itemUnit ?: ""}",
                color = datum.completedStatus.color())
        }
        // The two budget rows appear together, only when the setting is on and the item has a
        // budget.
        if (settings.showBudgets && datum.budget != null) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.label_budget))
                Text("${datum.totalComplete} / ${datum.budget}")
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.label_remaining))
                Text(datum.remainingBudget ?: "-")
            }
        }
    }
}

/** Number entry for production units; an empty or unreadable entry passes null (clears the value). */
@Composable
fun ProductionTextField(label: String, text: String?, onChange: (Double?) -> Unit, enabled: Boolean) {
    // Keyed on text: when the caller supplies a new text, it replaces what was typed; otherwise
    // the field keeps exactly what was typed, while onChange receives the parsed number.
    var value by remember(text) { mutableStateOf(text ?: "") }
    TextField(
        value = value,
        onValueChange = { value = it; onChange(it.toLocaleDouble()) },
        enabled = enabled,
        label = { Text(label) },
        singleLine = true,
        modifier = Modifier.width(140.dp),
    )
}
