/*
 * Each instance serves one kind and casts its untyped input to that kind's type: a LazyListScope
 * for kind 0, a Bitmap otherwise. Only the fields for that kind are set. The rest keep null
 * defaults and are unwrapped with !!, so an instance built for the wrong kind throws
 * NullPointerException on its first call. The enabled flag does double duty: it is passed to every
 * list item and is also the value written as the timelog flag.
 */
package app.report

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment
import app.featureflags.AppState
import app.timeclock.SignaturePhotoIdProperty

// Kind 0 fills the report list; any other kind stores a captured signature on the user's timelog.
class TimeclockSignatureCallback(
    private val kind: Int,
    private val filteredData: List<Any>? = null,
    private val pageState: CustomReportPageState? = null,
    private val reportFragment: CustomReportFragment? = null,
    private val enabled: Boolean = false,
    private val timeclockFragment: TimeclockCommonFragment? = null,
    private val user: User? = null,
    private val callback: () -> Unit = {},
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                // A null key makes items keyed by position. contentType comes from ItemKeyFunction
                // over the same list, and each index is drawn by a new CheckableReportItem holding
                // the page state, enabled flag and fragment.
                scope.items(
                    count = filteredData!!.size,
                    key = null,
                    contentType = ItemKeyFunction(filteredData as List<JobListItem>),
                ) { index ->
                    with(CheckableReportItem(filteredData as List<JobListItem>, pageState!!, enabled, reportFragment!!)) { invoke(index) }
                }
            }

            else -> {
                val bitmap = value as Bitmap
                // The flag is written before and outside the transaction, so it changes even when
                // the user has no timelog and no file is saved.
                timeclockFragment!!.getTimeclockModel().updateTimelogFlag(user!!.id, enabled)
                val clockModel = timeclockFragment.getTimeclockModel()
                // With no timelog for this user the bitmap is not stored, but the callback below
                // still runs.
                clockModel.getTimelog(user.id)?.let { timelog ->
                    clockModel.realm.beginTransaction()
                    // The file record is created inside the open transaction with the currently
                    // selected schedule id, so it and the timelog link are committed together.
                    val fileRecord =
                        FileRecord.createFromBitmap(
                            bitmap,
                            2,
                            AppState.getSelectedScheduleId(),
                            clockModel.realm,
                        )
                    // Stores the new record's id in the timelog's signature photo id property,
                    // which is given through SignaturePhotoIdProperty.
                    timelog.update(clockModel.realm, SignaturePhotoIdProperty.INSTANCE as kotlin.reflect.KMutableProperty1<com.alritor.crewtracksandroid.models.Timelog, Int?>, fileRecord.id)
                    clockModel.realm.commitTransaction()
                }
                callback()
            }
        }
    }
}
