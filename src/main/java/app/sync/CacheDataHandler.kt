/*
 * Keeps a local Realm cache of per-phase production, labor, equipment time and material usage in
 * step with the server. applyServerJson walks a server payload and passes each value to
 * addCacheData, which deletes any matching row through deleteCacheRows and then inserts the new
 * one. deleteCacheRowsForDate clears whole date ranges before a baseline or a rebuild.
 * verifyServerHash turns all four tables into one ordered string and compares its SHA-1 with the
 * server's hash, and rebuildRecentCache folds older rows into single totals. The writing methods
 * call Realm insert and deleteAllFromRealm, so callers must run them inside a write transaction.
 */
package app.sync

import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import app.analytics.ErrorReporter
import app.util2.forEachEntry
import app.util2.getJsonObjectOrEmpty
import app.util2.whereEquals
import com.alritor.crewtracksandroid.models.cache.CacheEquipmentTime
import com.alritor.crewtracksandroid.models.cache.CacheLabor
import com.alritor.crewtracksandroid.models.cache.CacheMaterialUsage
import com.alritor.crewtracksandroid.models.cache.CacheProduction
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.realm.Realm
import io.realm.Sort
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CacheDataHandler {
    /**
     * Null input is ignored. Phase deletions are applied before any type data, so a phase that is
     * both deleted and sent with new values ends up holding only the new values.
     */
    fun applyServerJson(json: JsonObject?, realm: Realm) {
        if (json == null) return
        if (json.has("deletions")) {
            // Each element is a phase id; the "deletions" type removes that phase's rows from all
            // four tables, whatever their date or model.
            for (el in json.getAsJsonArray("deletions")) {
                addCacheData(null, el.asInt, null, null, "deletions", realm)
            }
        }
        // Types run in this fixed order, and a type missing from the payload leaves its rows
        // untouched.
        for (type in listOf("production", "labor", "equipment", "materials")) {
            if (!json.has(type)) continue
            val obj = json.getJsonObjectOrEmpty(type)
            for (field in obj.keySet()) {
                if (field == "base") {
                    val baseObj = obj.getJsonObjectOrEmpty("base")
                    // Only the first key of "base" is used as the baseline day; an empty "base"
                    // object makes first() throw NoSuchElementException.
                    val date = baseObj.keySet().first()
                    // Every row of this type dated on or before the baseline is removed before the
                    // baseline values go in. Keys are visited in payload order, so rows added
                    // earlier in this pass from day keys up to the baseline are removed as well.
                    deleteCacheRowsForDate(realm, date, type)
                    // get the value corresponding with the date
                    val dateObj = baseObj[date]!!
                    // A baseline value that is not an object adds nothing.
                    if (dateObj is JsonObject) {
                        for (id in dateObj.keySet()) {
                            val `val` = dateObj[id]
                            // An object maps model ids to values (equipment or material ids); a
                            // primitive is the phase total for labor or production.
                            if (`val` is JsonObject) {
                                val idObj: JsonObject = `val`
                                for (subId in idObj.keySet()) {
                                    addCacheData(
                                        date,
                                        id.toInt(),
                                        subId.toInt(),
                                        idObj[subId].asString,
                                        type,
                                        realm
                                    )
                                }
                            } else {
                                addCacheData(date, id.toInt(), null, `val`.asString, type, realm)
                            }
                        }
                    }
                } else {
                    // Every other key is a day string in yyyy-MM-dd form, with the same
                    // id-to-value shape as the baseline.
                    val fieldObj = obj.getJsonObjectOrEmpty(field)
                    for (id in fieldObj.keySet()) {
                        var `val` = fieldObj[id]
                        // an array carries no entries
                        if (`val` is JsonArray) {
                            `val` = JsonObject()
                        }
                        // Because of the swap above, an array falls into this branch and adds no
                        // rows, so an empty list never reaches asString.
                        if (`val` is JsonObject) {
                            val idObj: JsonObject = `val`
                            for (subId in idObj.keySet()) {
                                addCacheData(
                                    field,
                                    id.toInt(),
                                    subId.toInt(),
                                    idObj[subId].asString,
                                    type,
                                    realm
                                )
                            }
                        } else {
                            addCacheData(field, id.toInt(), null, `val`.asString, type, realm)
                        }
                    }
                }
            }
        }
    }

    /**
     * Upserts one cache value: the matching row is deleted first, then a new row is inserted
     * unless the value parses to zero. A zero value therefore works as a delete. Values that do
     * not parse as the type's number throw NumberFormatException.
     */
    fun addCacheData(
        cacheDay: String?,
        cacheId: Int,
        cacheModel: Int? = null,
        cacheVal: String?,
        cacheType: String,
        realm: Realm,
    ) {
        // A blank string is treated like a missing value. For example, " " becomes null, so the
        // row is stored with a null amount instead of failing to parse.
        val cacheNumVal =
            if (cacheVal == null || cacheVal.isBlank()) null else cacheVal
        when (cacheType) {
            "deletions" -> deleteCacheRows(cacheId, cacheModel, null, cacheType, realm)
            "labor" -> {
                val dateVal = parseCacheDate(cacheDay)
                val mInstance = CacheLabor(cacheId, dateVal, cacheNumVal?.toInt())
                deleteCacheRows(cacheId, null, dateVal, cacheType, realm)
                // Labor example: "0" deletes the row and inserts nothing, "3600" stores 3600
                // seconds, and blank stores null seconds. "1.5" throws because of toInt.
                if (cacheNumVal == null || cacheNumVal.toInt() != 0) {
                    realm.insert(mInstance)
                }
            }
            "materials" -> {
                // Equipment and material rows are keyed by model id, so a missing one throws
                // before anything is deleted.
                val modelId = cacheModel
                    ?: throw IllegalArgumentException("Material cache requires a model ID")
                val dateVal = parseCacheDate(cacheDay)
                val mInstance = CacheMaterialUsage(cacheId, dateVal, modelId, cacheNumVal?.toDouble())
                deleteCacheRows(cacheId, modelId, dateVal, cacheType, realm)
                // A null value gives null != 0.0, which is true, so a null amount is still
                // inserted. Both "0" and "0.0" parse to 0.0 and are skipped.
                if (cacheNumVal?.toDouble() != 0.0) {
                    realm.insert(mInstance)
                }
            }
            "equipment" -> {
                val modelId = cacheModel
                    ?: throw IllegalArgumentException("Equipment cache requires a model ID")
                val dateVal = parseCacheDate(cacheDay)
                // Seconds are parsed with toLong, so a fractional string such as "12.5" throws
                // NumberFormatException.
                val mInstance = CacheEquipmentTime(cacheId, dateVal, modelId, cacheNumVal?.toLong())
                deleteCacheRows(cacheId, modelId, dateVal, cacheType, realm)
                if (cacheNumVal == null || cacheNumVal.toLong() != 0L) {
                    realm.insert(mInstance)
                }
            }
            "production" -> {
                val dateVal = parseCacheDate(cacheDay)
                val mInstance = CacheProduction(cacheId, dateVal, cacheNumVal?.toDouble())
                deleteCacheRows(cacheId, null, dateVal, cacheType, realm)
                if (cacheNumVal?.toDouble() != 0.0) {
                    realm.insert(mInstance)
                }
            }
        }
    }

    /**
     * Deletes rows for one phase in the table named by cacheType, or in all four tables for
     * "deletions". A null model or null date drops that filter, so fewer arguments remove more
     * rows.
     */
    fun deleteCacheRows(
        cacheId: Int,
        cacheModel: Int?,
        cacheDate: Date?,
        cacheType: String,
        realm: Realm,
    ) {
        // The model filter is skipped for production and labor, since those rows carry no model
        // id.
        if (cacheType == "production" || cacheType == "deletions") {
            realm.where(CacheProduction::class.java)
                .whereEquals(CacheProduction::phaseId, cacheId)
                .let { if (cacheDate != null) it.whereEquals(CacheProduction::date, cacheDate) else it }
                .findAll()
                .deleteAllFromRealm()
        }
        if (cacheType == "labor" || cacheType == "deletions") {
            realm.where(CacheLabor::class.java)
                .whereEquals(CacheLabor::phaseId, cacheId)
                .let { if (cacheDate != null) it.whereEquals(CacheLabor::date, cacheDate) else it }
                .findAll()
                .deleteAllFromRealm()
        }
        if (cacheType == "equipment" || cacheType == "deletions") {
            realm.where(CacheEquipmentTime::class.java)
                .whereEquals(CacheEquipmentTime::phaseId, cacheId)
                .let { if (cacheModel != null) it.whereEquals(CacheEquipmentTime::equipmentId, cacheModel) else it }
                .let { if (cacheDate != null) it.whereEquals(CacheEquipmentTime::date, cacheDate) else it }
                .findAll()
                .deleteAllFromRealm()
        }
        if (cacheType == "materials" || cacheType == "deletions") {
            realm.where(CacheMaterialUsage::class.java)
                .whereEquals(CacheMaterialUsage::phaseId, cacheId)
                .let { if (cacheModel != null) it.whereEquals(CacheMaterialUsage::materialId, cacheModel) else it }
                .let { if (cacheDate != null) it.whereEquals(CacheMaterialUsage::date, cacheDate) else it }
                .findAll()
                .deleteAllFromRealm()
        }
    }

    /**
     * Removes every row of one type dated on or before the given day. The day is parsed before the
     * type is checked, so a null date throws even for an unknown type, while an unknown type with
     * a valid day deletes nothing.
     */
    fun deleteCacheRowsForDate(realm: Realm, date: String?, type: String) {
        val parsedDate = parseCacheDate(date)
        val results = when (type) {
            "labor" -> realm.where(CacheLabor::class.java).lessThanOrEqualTo("date", parsedDate)
            "materials" -> realm.where(CacheMaterialUsage::class.java).lessThanOrEqualTo("date", parsedDate)
            "equipment" -> realm.where(CacheEquipmentTime::class.java).lessThanOrEqualTo("date", parsedDate)
            "production" -> realm.where(CacheProduction::class.java).lessThanOrEqualTo("date", parsedDate)
            else -> return
        }
        results.findAll().deleteAllFromRealm()
    }

    /**
     * The four sources are joined in a fixed order: equipment, labor, materials, production. The
     * server must build its string in the same order and format for the hashes to match.
     */
    fun verifyServerHash(serverHash: String, realm: Realm): Boolean {
        val hashBuilder =
            buildEquipmentHashSource(realm) +
                buildLaborHashSource(realm) +
                buildMaterialHashSource(realm) +
                buildProductionHashSource(realm)
        // Each digest byte becomes two lowercase hex digits, giving 40 characters for SHA-1.
        val hash = MessageDigest.getInstance("SHA-1")
            .digest(hashBuilder.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        Log.d(CacheDataHandler::class.java.simpleName, "LocalCacheHash: ${hash.lowercase(Locale.ROOT)}")
        // The comparison ignores case, so an uppercase server hash still matches.
        return hash.equals(serverHash, ignoreCase = true)
    }

    /**
     * Rows are sorted on every key column so the string does not depend on storage order. A row
     * for phase 12, equipment 3 and 900 seconds adds its yyyy-MM-dd day followed by "12|3|900".
     * Nothing separates one row from the next or the day from the phase id.
     */
    fun buildEquipmentHashSource(realm: Realm): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return realm.where(CacheEquipmentTime::class.java)
            .sort(
                arrayOf("date", "phaseId", "equipmentId"),
                arrayOf(Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING),
            )
            .findAll()
            .joinToString("") { "${fmt.format(it.date)}${it.phaseId}|${it.equipmentId}|${it.seconds}" }
    }

    fun buildLaborHashSource(realm: Realm): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // Labor rows add the day, then the phase id, then "|seconds". A null amount is written as
        // the text "null".
        return realm.where(CacheLabor::class.java)
            .sort(arrayOf("date", "phaseId"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
            .findAll()
            .joinToString("") { "${fmt.format(it.date)}${it.phaseId}|${it.seconds}" }
    }

    fun buildMaterialHashSource(realm: Realm): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // The units Double is written with Kotlin's toString, so 2 units appear as "2.0". The
        // server has to format numbers the same way.
        return realm.where(CacheMaterialUsage::class.java)
            .sort(
                arrayOf("date", "phaseId", "materialId"),
                arrayOf(Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING),
            )
            .findAll()
            .joinToString("") { "${fmt.format(it.date)}${it.phaseId}|${it.materialId}|${it.units}" }
    }

    fun buildProductionHashSource(realm: Realm): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // Production rows use the same day-phase-units layout as labor, ordered by day and then
        // phase.
        return realm.where(CacheProduction::class.java)
            .sort(arrayOf("date", "phaseId"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
            .findAll()
            .joinToString("") { "${fmt.format(it.date)}${it.phaseId}|${it.production_units}" }
    }

    /**
     * Logs the whole last sync response at debug level and sends the local and server strings for
     * each table with a reported exception through ErrorReporter.
     */
    fun reportCacheDiffer(
        localProduction: String,
        localLabor: String,
        localEquipmentTime: String,
        localMaterialUsage: String,
        serverProduction: String,
        serverLabor: String,
        serverEquipmentTime: String,
        serverMaterialUsage: String,
        lastSyncResponse: String,
    ) {
        Log.d(CacheDataHandler::class.java.simpleName, "Item Cache Differed:\n$lastSyncResponse")
        ErrorReporter.reportException("CacheDataHandler", Exception("Item Cache Differed")) {
            SyncSnapshotReport(
                localProduction = localProduction,
                serverProduction = serverProduction,
                localLabor = localLabor,
                serverLabor = serverLabor,
                localEquipmentTime = localEquipmentTime,
                serverEquipmentTime = serverEquipmentTime,
                localMaterialUsage = localMaterialUsage,
                serverMaterialUsage = serverMaterialUsage,
                lastSyncResponse = lastSyncResponse,
            ).invoke(this)
        }
    }

    private class CacheDifferedInfo(
        val localProduction: String,
        val serverProduction: String,
        val localLabor: String,
        val serverLabor: String,
        val localEquipmentTime: String,
        val serverEquipmentTime: String,
        val localMaterialUsage: String,
        val serverMaterialUsage: String,
        val lastSyncResponse: String,
    )

    /**
     * Parses a yyyy-MM-dd day as midnight UTC, the form every cached date takes. A null day throws
     * IllegalStateException, and a malformed day throws ParseException from SimpleDateFormat.
     */
    fun parseCacheDate(cacheDay: String?): Date {
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        cacheDay?.let { return sdf.parse(it) }
            ?: throw IllegalStateException("Cache date missing")
    }

    /**
     * Folds every row dated on or before the cutoff into one total per phase, or per phase and
     * model, stored on the cutoff day. For each type the totals are summed before
     * deleteCacheRowsForDate runs, so the rows being summed are still there when they are read.
     */
    fun rebuildRecentCache(realm: Realm, days: Int) {
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("UTC")
        // With days = 30 the cutoff is the current instant 30 days ago. Stored dates are midnight
        // UTC, so a row on the cutoff day passes both this timestamp filter and the day-based
        // delete below.
        cal.add(Calendar.DATE, -days)
        val date = cal.time
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // production
        run {
            val rows = SparseArray<Double?>()
            realm.where(CacheProduction::class.java)
                .lessThanOrEqualTo("date", date)
                .findAll()
                .forEach { cp ->
                    if (rows.get(cp.phaseId) == null) {
                        rows.append(cp.phaseId, cp.production_units ?: 0.0)
                    } else {
                        rows.put(
                            cp.phaseId,
                            (rows.get(cp.phaseId) ?: 0.0) + (cp.production_units ?: 0.0)
                        )
                    }
                }
            // Example: phase 7 with 2.5 and 1.5 units on two days before the cutoff becomes a
            // single 4.0 row on the cutoff day.
            deleteCacheRowsForDate(realm, sdf.format(date), "production")
            rows.forEachEntry { phaseId, units ->
                addCacheData(
                    sdf.format(date),
                    phaseId,
                    null,
                    units?.toString(),
                    "production",
                    realm,
                )
            }
        }

        // labor
        run {
            // SparseIntArray.get returns 0 for a missing key, so the first row for a phase starts
            // from zero without a check. Seconds are summed as Int.
            val rows = SparseIntArray()
            realm.where(CacheLabor::class.java)
                .lessThanOrEqualTo("date", date)
                .findAll()
                .forEach { cl ->
                    rows.put(cl.phaseId, rows.get(cl.phaseId) + (cl.seconds ?: 0))
                }
            deleteCacheRowsForDate(realm, sdf.format(date), "labor")
            for (i in 0 until rows.size()) {
                val phaseId = rows.keyAt(i)
                val seconds = rows.valueAt(i)
                // Totals of zero go through addCacheData, which deletes and does not insert them,
                // so a phase whose rows sum to zero disappears.
                addCacheData(
                    sdf.format(date),
                    phaseId,
                    null,
                    seconds.toString(),
                    "labor",
                    realm,
                )
            }
        }

        // equipment
        run {
            // Keyed first by phase id and then by equipment id; get with a 0L default starts each
            // new equipment at zero.
            val rows = SparseArray<SparseArray<Long>>()
            realm.where(CacheEquipmentTime::class.java)
                .lessThanOrEqualTo("date", date)
                .findAll()
                .forEach { cet ->
                    if (rows.get(cet.phaseId) == null) {
                        rows.append(cet.phaseId, SparseArray())
                    }
                    val equipmentTimes = rows.get(cet.phaseId)
                    equipmentTimes.put(
                        cet.equipmentId,
                        equipmentTimes.get(cet.equipmentId, 0L) + (cet.seconds ?: 0L),
                    )
                }
            // Example: phase 4, equipment 9 with 600 and 300 seconds on two older days becomes one
            // 900-second row on the cutoff day.
            deleteCacheRowsForDate(realm, sdf.format(date), "equipment")
            for (i in 0 until rows.size()) {
                val phaseId = rows.keyAt(i)
                val equipmentTimes = rows.valueAt(i)
                for (j in 0 until equipmentTimes.size()) {
                    val modelId = equipmentTimes.keyAt(j)
                    val seconds = equipmentTimes.valueAt(j)
                    addCacheData(
                        sdf.format(date),
                        phaseId,
                        modelId,
                        seconds.toString(),
                        "equipment",
                        realm,
                    )
                }
            }
        }

        // materials
        run {
            // Material totals are nested like equipment, with the 0.0 default and the elvis both
            // turning a missing or null value into zero.
            val rows = SparseArray<SparseArray<Double?>>()
            realm.where(CacheMaterialUsage::class.java)
                .lessThanOrEqualTo("date", date)
                .findAll()
                .forEach { cmu ->
                    if (rows.get(cmu.phaseId) == null) {
                        rows.append(cmu.phaseId, SparseArray())
                    }
                    val materialUnits = rows.get(cmu.phaseId)
                    materialUnits.put(
                        cmu.materialId,
                        (materialUnits.get(cmu.materialId, 0.0) ?: 0.0) + (cmu.units ?: 0.0),
                    )
                }
            // The sums are Doubles, so a total such as 3.0 goes back through toString as "3.0" and
            // parses again as a Double in addCacheData.
            deleteCacheRowsForDate(realm, sdf.format(date), "materials")
            for (i in 0 until rows.size()) {
                val phaseId = rows.keyAt(i)
                val materialUnits = rows.valueAt(i)
                for (j in 0 until materialUnits.size()) {
                    val modelId = materialUnits.keyAt(j)
                    val units = materialUnits.valueAt(j)
                    addCacheData(
                        sdf.format(date),
                        phaseId,
                        modelId,
                        units.toString(),
                        "materials",
                        realm,
                    )
                }
            }
        }
    }

}
