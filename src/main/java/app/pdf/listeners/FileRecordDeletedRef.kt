/*
 * Holds a property reference to FileRecord's deleted property in a private singleton.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.FileRecord

private object FileRecordDeletedRef {
    val instance = FileRecord::deleted
}
