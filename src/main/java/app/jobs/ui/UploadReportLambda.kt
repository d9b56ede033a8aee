/*
 * Serves two roles chosen by mode. Mode 0 treats the receiver as a lazy list scope and adds one
 * item per record. Every other mode treats the receiver as a Crashlytics key-value builder and
 * writes the first record and the record count. The receiver's type must match the mode, or the
 * cast throws.
 */
package app.jobs.ui

import com.google.firebase.crashlytics.KeyValueBuilder
import androidx.compose.foundation.lazy.LazyListScope
import com.alritor.crewtracksandroid.models.FileRecord

// mode 0 fills a lazy list with the records, the other modes add upload details to an exception report
class UploadReportLambda(val mode: Int, val orderedRecords: List<*>) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                // Items get no keys, and both the content type and the content come from the same
                // record list.
                val scope = receiver as LazyListScope
                scope.items(
                    orderedRecords.size,
                    null,
                    DataRowContentType(orderedRecords),
                    DataRowContent(orderedRecords)
                )
            }
            1 -> {
                val report = receiver as KeyValueBuilder
                // Reading index 0 needs at least one record, and that record must be a FileRecord.
                report.key("First file to upload", (orderedRecords[0] as FileRecord).toString())
                report.key("Total records uploading for", orderedRecords.size.toString())
            }
            2 -> {
                val report = receiver as KeyValueBuilder
                report.key("First file to upload", (orderedRecords[0] as FileRecord).toString())
                report.key("Total records uploading for", orderedRecords.size.toString())
            }
            3 -> {
                val report = receiver as KeyValueBuilder
                report.key("First file to upload", (orderedRecords[0] as FileRecord).toString())
                report.key("Total records uploading for", orderedRecords.size.toString())
            }
            else -> {
                val report = receiver as KeyValueBuilder
                report.key("First file to upload", (orderedRecords[0] as FileRecord).toString())
                report.key("Total records uploading for", orderedRecords.size.toString())
            }
        }
    }
}
