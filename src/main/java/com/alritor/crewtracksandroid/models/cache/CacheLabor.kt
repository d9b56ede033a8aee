package com.alritor.crewtracksandroid.models.cache

import io.realm.RealmObject
import app.util2.openCacheRealm
import io.realm.Realm
import java.util.Date

open class CacheLabor(
    override var phaseId: Int = 0,
    override var date: Date = Date(),
    var seconds: Int? = null
) : RealmObject(), CacheDataInterface {

    companion object {
        /**
         * Sums labor seconds for one phase. includeToday picks whether v or t filters on the date.
         * The result is zero when nothing matches.
         */
        fun totalForDate(date: Date, phaseId: Int, includeToday: Boolean): Int {
            return openCacheRealm().use { totalLaborForDate(phaseId, date, includeToday, it) }
        }

        fun totalLaborForDate(phaseId: Int, date: Date, includeToday: Boolean, realm: Realm): Int {
            return realm.run {
                // The field is named by a string, so renaming phaseId must update this query.
                val labors = where(CacheLabor::class.java)
                        .equalTo("phaseId", phaseId)
                if (includeToday) {
                    labors.lessThanOrEqualTo("date", date)
                } else {
                    labors.lessThan("date", date)
                }

                labors.sum("seconds").toInt()
            }
        }
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$phaseId`(): Int = phaseId
    open fun `realmSet$phaseId`(value: Int) { phaseId = value }
    open fun `realmGet$date`(): Date = date
    open fun `realmSet$date`(value: Date) { date = value }
    open fun `realmGet$seconds`(): Int? = seconds
    open fun `realmSet$seconds`(value: Int?) { seconds = value }
}
