/*
 * Holds a reusable property reference to the `available` property of FileRecord.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.FileRecord

object FileRecordAvailableProperty {
    val AVAILABLE_PROPERTY = FileRecord::available
}
