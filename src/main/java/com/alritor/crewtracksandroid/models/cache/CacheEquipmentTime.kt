/*
 * Caches seconds of equipment time as a Realm row per phase, equipment and date, and sums those
 * seconds up to a cutoff date. Each totalForDate opens the cache realm, hands it to a variant that
 * takes an open Realm, and closes it through use. Callers already holding a realm call the variant
 * directly.
 */
package com.alritor.crewtracksandroid.models.cache

import io.realm.RealmObject
import app.util2.openCacheRealm
import app.realm.equalTo
import io.realm.Realm
import java.util.Date

open class CacheEquipmentTime(
    override var phaseId: Int = 0,
    override var date: Date = Date(),
    var equipmentId: Int = 0,
    var seconds: Long? = null
) : RealmObject(), CacheDataInterface {

    companion object {
        fun totalForDate(date: Date, phaseId: Int, equipmentId: Int, includeToday: Boolean): Int {
            return openCacheRealm().use { totalForDateWithEquipment(phaseId, equipmentId, includeToday, date, it) }
        }

        /**
         * Conditions on a RealmQuery change the query in place, so the date bound added inside the
         * if still applies even though its return value is dropped.
         */
        fun totalForDateWithEquipment(phaseId: Int, equipmentId: Int, includeToday: Boolean, date: Date, realm: Realm): Int {
            return realm.run {
                val equipmentTimes = where(CacheEquipmentTime::class.java)
                        .equalTo(CacheEquipmentTime::phaseId, phaseId)
                        .equalTo(CacheEquipmentTime::equipmentId, equipmentId)
                // Dates compare as full instants: with a noon cutoff, a row stamped exactly at
                // noon counts only when includeToday is true.
                if (includeToday) {
                    equipmentTimes.lessThanOrEqualTo("date", date)
                } else {
                    equipmentTimes.lessThan("date", date)
                }

                // Null seconds add nothing, and no matching rows give zero; the Long sum is
                // narrowed to Int.
                equipmentTimes.sum("seconds").toInt()
            }
        }

        fun totalForDate(date: Date, phaseId: Int, includeToday: Boolean): Int {
            return openCacheRealm().use { totalForDateWithoutEquipment(phaseId, date, includeToday, it) }
        }

        /**
         * Uses the same date bounds as above, summed over every equipment id in the phase.
         */
        fun totalForDateWithoutEquipment(phaseId: Int, date: Date, includeToday: Boolean, realm: Realm): Int {
            return realm.run {
                val equipmentTimes = where(CacheEquipmentTime::class.java)
                        .equalTo(CacheEquipmentTime::phaseId, phaseId)
                if (includeToday) {
                    equipmentTimes.lessThanOrEqualTo("date", date)
                } else {
                    equipmentTimes.lessThan("date", date)
                }

                equipmentTimes.sum("seconds").toInt()
            }
        }
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$phaseId`(): Int = phaseId
    open fun `realmSet$phaseId`(value: Int) { phaseId = value }
    open fun `realmGet$date`(): Date = date
    open fun `realmSet$date`(value: Date) { date = value }
    open fun `realmGet$equipmentId`(): Int = equipmentId
    open fun `realmSet$equipmentId`(value: Int) { equipmentId = value }
    open fun `realmGet$seconds`(): Long? = seconds
    open fun `realmSet$seconds`(value: Long?) { seconds = value }
}
