/*
 * Bundles labor, production and equipment budget figures, each nullable, with a list of material
 * rows.
 */
package app.schedule3

import app.jobs.ui.ScheduleDataRow

data class AllTimeData(
    val labor: BudgetData?,
    val production: BudgetData?,
    val equipment: BudgetData?,
    val materials: List<ScheduleDataRow>
)
