/*
 * Holds six booleans: one schedule-lock flag plus show flags for labor, production, equipment,
 * materials and all-time data.
 */
package app.schedule3

data class JobItemScheduleFlags(
    val scheduleLocked: Boolean,
    val showLabor: Boolean,
    val showProduction: Boolean,
    val showEquipment: Boolean,
    val showMaterials: Boolean,
    val showAllTimeData: Boolean
)
