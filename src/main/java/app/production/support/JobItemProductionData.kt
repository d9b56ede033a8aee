/*
 * Holds one job item's production row for a multiselect list: job and item identity, today's
 * entry, budget progress and efficiency. Most displayed figures are already-formatted strings,
 * while amountCompleteForList and target stay Double. completedStatus feeds
 * CompletedTodayClickLambda, and only isSelected can change after construction.
 */
package app.production.support

import app.multiselect.MultiselectItem

/**
 * The defaults describe an empty row: schedule locked, production today on, totalComplete "0.0",
 * both statuses None and isValid false.
 */
data class JobItemProductionData(
    override val multiselectId: Int,

    override var isSelected: Boolean = false,
    val jobId: Int = 0,
    val jobCode: String = "",
    val jobName: String = "",
    val jobStatus: String = "",
    val itemCode: String = "",
    val itemName: String = "",
    val itemStatus: String = "",
    val itemUnit: String? = null,
    val lockedState: LockState = LockState.ScheduleLocked,

    val productionToday: Boolean = true,
    val isPerEmployeeProduction: Boolean = false,
    val anyEmployeeProductionEntered: Boolean = false,
    val employeeProduction: List<EmployeeProductionData> = emptyList(),
    val completedToday: String? = null,
    val expectedToday: String? = null,
    val amountCompleteForList: Double? = null,
    val completedStatus: ProductionStatus = ProductionStatus.None,

    val budget: String? = null,
    val totalComplete: String = "0.0",
    val remainingBudget: String? = null,
    val target: Double? = null,
    val showGraph: Boolean = false,

    val showEfficiencySection: Boolean = false,
    val laborToday: String? = null,
    val actualEfficiency: String? = null,
    val expectedEfficiency: String? = null,
    val efficiencyStatus: ProductionStatus = ProductionStatus.None,
    val numberOfDecimals: Int = 0,
    val isValid: Boolean = false
) : MultiselectItem
