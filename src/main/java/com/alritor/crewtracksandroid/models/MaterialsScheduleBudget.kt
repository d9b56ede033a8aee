package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/** The planned quantity of one material for one job item on one schedule (the job item's material budget). */
open class MaterialsScheduleBudget(
        @Index open var material_id: Int = 0,
        @Index open var phase_id: Int = 0,
        @Index open var schedule_id: Int = 0,
        open var budget: String? = null
) : RealmObject(), AlritorModel<MaterialsScheduleBudget> {
    @PrimaryKey
    override var id: Int = 0

    // The literal string "null" is treated as no budget, as in MaterialsPhase.quantity
    val budgetAsDouble: Double?
        get() {
            val value = this.budget
            return if (value == null || value == "null") null else value.toDouble()
        }
}
