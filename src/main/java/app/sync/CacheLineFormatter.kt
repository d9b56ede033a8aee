/*
 * Turns one cached record into a slash-separated text line ending in a newline, choosing the
 * record type by kind: 0 labor, 1 material usage, 2 equipment time, any other value production.
 * The date is rendered with the supplied SimpleDateFormat, so the caller controls its pattern, and
 * phaseId always follows it.
 */
package app.sync

import com.alritor.crewtracksandroid.models.cache.CacheEquipmentTime
import com.alritor.crewtracksandroid.models.cache.CacheLabor
import com.alritor.crewtracksandroid.models.cache.CacheMaterialUsage
import com.alritor.crewtracksandroid.models.cache.CacheProduction
import java.text.SimpleDateFormat
import app.util2.formatTwoDecimals

class CacheLineFormatter(val dateFormat: SimpleDateFormat, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as CacheLabor
            "labor/${dateFormat.format(p1.date)}/${p1.phaseId}/${p1.seconds}\n"
        }
        1 -> {
            // The cast throws ClassCastException if kind and record type disagree; a null units
            // value appears as the literal text null in the line, because the safe call yields
            // null inside the template.
            p1 as CacheMaterialUsage
            "materials/${dateFormat.format(p1.date)}/${p1.phaseId}/${p1.materialId}/${p1.units?.let { formatTwoDecimals(it) }}\n"
        }
        2 -> {
            p1 as CacheEquipmentTime
            "equipment/${dateFormat.format(p1.date)}/${p1.phaseId}/${p1.equipmentId}/${p1.seconds}\n"
        }
        else -> {
            p1 as CacheProduction
            "production/${dateFormat.format(p1.date)}/${p1.phaseId}/${p1.production_units?.let { formatTwoDecimals(it) }}\n"
        }
    }
}
