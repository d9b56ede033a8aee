package com.alritor.crewtracksandroid.models

import app.util2.addPropertyEqualTo
import app.util2.hasResult
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import io.realm.kotlin.where

open class MaterialsPhase(
        @Index open var material_id: Int = 0,
        @Index open var phase_id: Int = 0,
        @Index open var schedule_id: Int = 0,
        @Required open var quantity: String? = null
) : RealmObject(), AlritorModel<MaterialsPhase> {
    @PrimaryKey
    override var id: Int = 0

    // The literal string "null" is treated as no quantity
    val quantityAsDouble: Double?
        get() {
            val value = this.quantity
            return if (value == null || value == "null") null else value.toDouble()
        }

    // Valid only if the phase belongs to the schedule and the material is assigned to that schedule
    override fun validateRelatedData(realm: Realm): Boolean {

        val phasesSchedule = realm.where<PhasesSchedule>().addPropertyEqualTo(PhasesSchedule::schedule_id, this.schedule_id).addPropertyEqualTo(PhasesSchedule::phase_id, this.phase_id)


        // The material lookup runs only when a PhasesSchedule row matches both schedule_id and
        // phase_id, so both links must exist for true.
        if (phasesSchedule.hasResult()) {
            val materialsSchedule = realm.where<MaterialsSchedule>().addPropertyEqualTo(MaterialsSchedule::schedule_id, this.schedule_id).addPropertyEqualTo(MaterialsSchedule::material_id, this.material_id)

            return materialsSchedule.hasResult()
        }

        // A phase outside the schedule gives false without checking the material.
        return false
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$material_id`(): Int = material_id
    open fun `realmSet$material_id`(value: Int) { material_id = value }
    open fun `realmGet$phase_id`(): Int = phase_id
    open fun `realmSet$phase_id`(value: Int) { phase_id = value }
    open fun `realmGet$schedule_id`(): Int = schedule_id
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$quantity`(): String? = quantity
    open fun `realmSet$quantity`(value: String?) { quantity = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
