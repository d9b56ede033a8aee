package app.materials.ui

import com.alritor.crewtracksandroid.models.MaterialsSchedule
import kotlin.reflect.KMutableProperty1

/**
 * Property reference used to filter MaterialsSchedule rows by schedule id.
 */
object ScheduleIdProperty {
    val scheduleId: KMutableProperty1<MaterialsSchedule, Int> = MaterialsSchedule::schedule_id
}
