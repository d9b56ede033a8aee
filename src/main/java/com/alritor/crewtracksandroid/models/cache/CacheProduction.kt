package com.alritor.crewtracksandroid.models.cache

import io.realm.RealmObject
import app.util2.openCacheRealm
import io.realm.Realm
import java.util.Date

open class CacheProduction(
    override var phaseId: Int = 0,
    override var date: Date = Date(),
    var production_units: Double? = null
) : RealmObject(), CacheDataInterface {

    companion object {
        /**
         * Sums production_units for one phase as a Double. includeToday picks whether v or t
         * filters on the date. The result is zero when nothing matches.
         */
        fun totalForDate(date: Date, phaseId: Int, includeToday: Boolean): Double {
            return openCacheRealm().use { totalProductionForDate(phaseId, date, includeToday, it) }
        }

        fun totalProductionForDate(phaseId: Int, date: Date, includeToday: Boolean, realm: Realm): Double {
            return realm.run {
                // Field names are strings, so renaming phaseId or production_units must update
                // these queries.
                val cacheProductions = where(CacheProduction::class.java).equalTo("phaseId", phaseId)
                if (includeToday) {
                    cacheProductions.lessThanOrEqualTo("date", date)
                } else {
                    cacheProductions.lessThan("date", date)
                }

                cacheProductions.lessThanOrEqualTo("date", date)
                cacheProductions.sum("production_units").toDouble()
            }
        }
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$phaseId`(): Int = phaseId
    open fun `realmGet$date`(): Date = date
    open fun `realmGet$production_units`(): Double? = production_units
}
