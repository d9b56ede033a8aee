package com.alritor.crewtracksandroid.models.cache

import io.realm.RealmObject
import java.util.Date

/**
 * Cached material units per phase, material and date. Units stays null until set.
 */
open class CacheMaterialUsage(
        override var phaseId: Int = 0,
        override var date: Date = Date(),
        var materialId: Int = 0,
        var units: Double? = null
) : RealmObject(), CacheDataInterface {

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$phaseId`(): Int = phaseId
    open fun `realmSet$phaseId`(value: Int) { phaseId = value }
    open fun `realmGet$date`(): Date = date
    open fun `realmSet$date`(value: Date) { date = value }
    open fun `realmGet$materialId`(): Int = materialId
    open fun `realmSet$materialId`(value: Int) { materialId = value }
    open fun `realmGet$units`(): Double? = units
    open fun `realmSet$units`(value: Double?) { units = value }
}
