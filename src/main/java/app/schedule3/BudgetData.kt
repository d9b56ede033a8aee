/*
 * Pairs a budget with a current value; target is optional and defaults to null.
 */
package app.schedule3

data class BudgetData(
    val budget: Double,
    val current: Double,
    val target: Double? = null
)
