/*
 * References EquipmentSchedule.schedule_id, the field the equipment loader filters by the selected
 * schedule.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.EquipmentSchedule

internal val EquipmentScheduleScheduleIdPropertyKt = EquipmentSchedule::schedule_id
