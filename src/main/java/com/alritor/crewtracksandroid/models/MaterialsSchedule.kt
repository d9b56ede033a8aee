package com.alritor.crewtracksandroid.models

import app.util2.addPropertyEqualTo
import app.util2.findAllAndRegister
import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.kotlin.where

open class MaterialsSchedule(
        @Index open var material_id: Int = 0,
        @Index open var schedule_id: Int = 0
) : RealmObject(), AlritorModel<MaterialsSchedule> {

    @PrimaryKey
    override var id: Int = 0

    /**
     * Each MaterialsPhase row with this schedule_id and material_id is removed through its own
     * delete before this row goes.
     */
    override fun delete(realm: Realm) {

        // Delete related objects MaterialsPhase
        val mphases = realm.where<MaterialsPhase>().addPropertyEqualTo(MaterialsPhase::schedule_id, schedule_id).addPropertyEqualTo(MaterialsPhase::material_id, material_id)
        for (mf in mphases.findAllAndRegister()) {
            mf.delete(realm)
        }

        // Runs last, once the dependent rows are gone.
        super<AlritorModel>.delete(realm)
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$material_id`(): Int = material_id
    open fun `realmSet$material_id`(value: Int) { material_id = value }
    open fun `realmGet$schedule_id`(): Int = schedule_id
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
