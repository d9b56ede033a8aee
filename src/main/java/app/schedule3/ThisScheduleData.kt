/*
 * Holds four non-null lists of schedule rows: labor, production, equipment and materials, all
 * sharing one row type.
 */
package app.schedule3

import app.jobs.ui.ScheduleDataRow

data class ThisScheduleData(
    val labor: List<ScheduleDataRow>,
    val production: List<ScheduleDataRow>,
    val equipment: List<ScheduleDataRow>,
    val materials: List<ScheduleDataRow>
)
