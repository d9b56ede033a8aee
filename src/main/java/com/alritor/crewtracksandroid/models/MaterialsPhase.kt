package com.alritor.crewtracksandroid.models

import app.util2.RealmQueries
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

        val phasesSchedule = RealmQueries.addPropertyEqualTo(
                RealmQueries.addPropertyEqualTo(realm.where<PhasesSchedule>(),
                        PhasesSchedule::schedule_id,
                        this.schedule_id),
                PhasesSchedule::phase_id,
                this.phase_id)


        // The material lookup runs only when a PhasesSchedule row matches both schedule_id and
        // phase_id, so both links must exist for true.
        if (RealmQueries.hasResult(phasesSchedule)) {
            val materialsSchedule = RealmQueries.addPropertyEqualTo(
                    RealmQueries.addPropertyEqualTo(realm.where<MaterialsSchedule>(),
                            MaterialsSchedule::schedule_id,
                            this.schedule_id),
                    MaterialsSchedule::material_id,
                    this.material_id)

            return RealmQueries.hasResult(materialsSchedule)
        }

        // A phase outside the schedule gives false without checking the material.
        return false
    }
}
