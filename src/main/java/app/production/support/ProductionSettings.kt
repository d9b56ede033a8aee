/*
 * Groups the boolean flags that configure production entry into an immutable value with data-class
 * equality and copy.
 */
package app.production.support

data class ProductionSettings(
    val dynamicJobs: Boolean,
    val limitToBudget: Boolean,
    val scheduleLocked: Boolean,
    val trackByIndividual: Boolean,
    val allUserProductionRequired: Boolean,
    val showBudgets: Boolean,
    val inEmployeeMode: Boolean
)
