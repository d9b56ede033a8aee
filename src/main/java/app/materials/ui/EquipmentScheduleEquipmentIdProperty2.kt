/*
 * References EquipmentSchedule.equipment_id; the equipment loader reads it from each schedule row.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.EquipmentSchedule

internal val EquipmentScheduleEquipmentIdPropertyKt = EquipmentSchedule::equipment_id
