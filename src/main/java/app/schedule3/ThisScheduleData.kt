package app.schedule3

import com.alritor.crewtracksandroid.models.EquipmentPhase
import com.alritor.crewtracksandroid.models.IndividualProduction
import com.alritor.crewtracksandroid.models.MaterialsPhase

/**
 * Each category is a plain list, so an empty list means nothing was recorded for this schedule,
 * unlike the nullable all-time budgets.
 */
data class ThisScheduleData(
    val labor: List<JobItemCrewMember>,
    val production: List<IndividualProduction>,
    val equipment: List<EquipmentPhase>,
    val materials: List<MaterialsPhase>
)
