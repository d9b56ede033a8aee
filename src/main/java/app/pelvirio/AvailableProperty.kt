/*
 * Exposes FileRecord.available as a mutable property object: get and set touch the field directly,
 * and other members delegate to the reference.
 */
package app.pelvirio

import com.alritor.crewtracksandroid.models.FileRecord
import kotlin.reflect.KMutableProperty1

internal object AvailableProperty : KMutableProperty1<FileRecord, Boolean> by FileRecord::available {
    override operator fun get(record: FileRecord): Boolean = record.available

    override operator fun set(record: FileRecord, value: Boolean): Unit {
        record.available = value
    }
}
