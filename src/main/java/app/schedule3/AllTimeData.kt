package app.schedule3

/**
 * A null budget means no data for that category; materials use an empty list instead.
 */
data class AllTimeData(
    val labor: BudgetData?,
    val production: BudgetData?,
    val equipment: BudgetData?,
    val materials: List<MaterialItemData>
)
