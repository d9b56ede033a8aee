/*
 * Dispatches one of six actions by the integer kind given at construction, casting the four
 * captured values and the call argument to the types that kind expects. A caller must pair each
 * kind with matching values, or the casts throw ClassCastException. Kind 0 registers an ActionTask
 * on the activity. Kinds 1 and 2 chain to share a loaded PDF, kinds 3 and 4 start clock-out or
 * access requests from timeclock screens, and any other kind routes a value by the model's
 * multi-select mode.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.ui.compose3.DocumentSharingOptionsDialog
import app.geofence.GeofenceTimelogData
import app.timeclock.ClockEventData
import app.timeclock.ScheduleClockInAction
import app.actions.ActionTask
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.documents.DocumentContextMenuHandlerFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import com.pspdfkit.datastructures.Range
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.processor.PdfProcessorTask
import com.pspdfkit.document.sharing.DocumentSharingManager
import com.pspdfkit.document.sharing.ShareAction
import com.pspdfkit.document.sharing.SharingOptions

/**
 * Shared callback whose behaviour is selected by [kind]; the four captured values mean different things per kind.
 */
class ActionCallback(
    private val owner: Any?,
    private val document: Any?,
    private val focus: Any?,
    private val selection: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Kind 0 returns a CleanupAction; every other branch returns Unit.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val activity = owner as AlritorActivity?
            val model = document as ListDetailViewModel<*>
            val selectedUser = focus as FocusManager
            val mapCameraController = selection as MutableState<Any?>
            // Registration is skipped when the activity is null, but a CleanupAction is still
            // built and returned with that null activity.
            if (activity != null) {
                activity.setActionCallback(model, ActionTask(selectedUser, model, activity, mapCameraController, 2) as () -> Boolean)
            }
            CleanupAction(0, activity, model)
        }
        1 -> {
            val document = p1 as PdfDocument
            (owner as LoadingDialog).dismiss()
            // dropLast(4) removes the last four characters, so "report.pdf" becomes "report"; a
            // name of four characters or fewer becomes empty.
            val s = (this.document as Document).name.dropLast(4)
            val cleanedSelections = selection as DocumentSubmission?
            val callback = focus as DocumentContextMenuHandlerFragment
            // The kind-2 callback gets the fragment as owner, the loaded PDF as document, the
            // submission as focus and the trimmed name as selection, matching the casts in branch
            // 2.
            val action = ActionCallback(callback, document, cleanedSelections, s, 2)
            // A one-page PDF is shared at once with Range(0, 1), a range starting at page 0 with
            // length 1. Longer documents go to the options dialog, which receives the page count
            // and the kind-2 callback.
            if (document.pageCount == 1) {
                action.invoke(listOf(Range(0, 1)))
            } else {
                val dialog = DocumentSharingOptionsDialog(document.pageCount, action)
                dialog.show(callback.alritorActivity)
            }
            Unit
        }
        2 -> {
            val ranges = p1 as List<Range>
            val activity = (owner as DocumentContextMenuHandlerFragment).alritorActivity
            val mode = ShareAction.SEND
            // A null submission keeps annotations as they are, while any submission flattens them
            // into the page content of the shared copy.
            val annotationMode = if (focus as DocumentSubmission? == null) PdfProcessorTask.AnnotationProcessingMode.KEEP else PdfProcessorTask.AnnotationProcessingMode.FLATTEN
            // The trimmed name captured by branch 1 is passed as the shared document's name.
            val options = SharingOptions(annotationMode, ranges, selection as String?)
            DocumentSharingManager.shareDocument(activity, document as PdfDocument, mode, options)
            Unit
        }
        3 -> {
            val p1 = p1 as android.graphics.Bitmap?
            val fragment = owner as Schedule
            val clockVm = document as TimeclockCommonFragment
            val eventData = focus as ClockEventData
            // The clock-out path runs only in supervisor mode and when no bitmap was passed.
            // Otherwise access is requested with a ScheduleClockInAction holding the bitmap and a
            // final argument of 0.
            val isNowVisible = fragment.inSupervisorMode()
            val unused = selection as (() -> Unit)?
            if (isNowVisible && p1 == null) {
                val cvm = clockVm.model
                // The user's timelog flag is cleared first. The clock-out then gets a copy of the
                // event data with its second field set to null and the date from
                // getNowOnScheduleDate.
                cvm.updateTimelogFlag(eventData.user.id, false)
                val cvm2 = clockVm.model
                val r = clockVm.alritorActivity
                val ds = fragment.getNowOnScheduleDate()
                cvm2.clockOut(r, eventData.copy(eventData.user, null, ds), unused)
            } else {
                clockVm.requestAccess(eventData.user, false, ScheduleClockInAction(clockVm, eventData, p1, fragment, unused, 0))
            }
            Unit
        }
        4 -> {
            val p1 = p1 as android.graphics.Bitmap?
            val clockInViewModel = owner as TimeclockFragment
            val view = document as User
            val bitmap = focus as GeofenceTimelogData
            val isNowVisible = selection as (() -> Unit)?
            clockInViewModel.requestAccess(view, true, ScheduleClockInAction(clockInViewModel, view, p1, bitmap, isNowVisible, 1))
            Unit
        }
        else -> {
            // This branch is reached for any kind outside 0 to 4. A null multiSelectMode value
            // counts as not being in multi-select mode, so the string path runs.
            if ((owner as TimeclockFragment).model.multiSelectMode.value == true) {
                val r1 = document as (() -> Unit)?
                r1?.invoke()
            } else {
                // A null string is ignored, so the selection callback only ever receives non-null
                // text.
                val s2 = focus as String?
                if (s2 != null) {
                    (selection as (String) -> Unit).invoke(s2)
                }
            }
            Unit
        }
    }
}
