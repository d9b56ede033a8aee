/*
 * Immutable value grouping one employee with name, production and efficiency text, a status and a
 * required flag.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.User

data class EmployeeProductionData(
    val employee: User,
    val name: String,
    val production: String?,
    val efficiency: String?,
    val status: ProductionStatus,
    val productionRequired: Boolean,
)
