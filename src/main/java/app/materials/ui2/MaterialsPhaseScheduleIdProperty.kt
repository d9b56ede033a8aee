/*
 * Exposes a reference to MaterialsPhase's mutable Int property schedule_id.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.models.MaterialsPhase
import kotlin.reflect.KMutableProperty1

object MaterialsPhaseScheduleIdProperty {
    val scheduleIdProperty: KMutableProperty1<MaterialsPhase, Int> = MaterialsPhase::schedule_id 
}
