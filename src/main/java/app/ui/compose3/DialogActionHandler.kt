/*
 * Builds page ranges for a document-sharing dialog or submits a timeclock clock event, depending
 * on a kind code fixed at construction. The first public constructor stores a range callback and
 * three int states. The second stores a fragment, a user, geofence data and a completion callback,
 * and always uses kind 2. invoke() casts the shared fields back to the types that its kind stored
 * and acts on them.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableIntState
import app.geofence.GeofenceTimelogData
import app.timeclock.ClockEventData
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import com.pspdfkit.datastructures.Range

/**
 * The fields are typed Any because each kind stores different objects in them. For kinds 0 and 1,
 * user holds the selected-option state and pageState holds the first-page state.
 */
class DialogActionHandler private constructor(
    private val kind: Int,
    private val target: Any,
    private val pageIndex: Int,
    private val user: Any,
    private val pageState: Any,
    private val lastPage: Any) : () -> Any? {

    constructor(
        callback: (List<Range>) -> Unit,
        pageIndex: Int,
        selectedButton: MutableIntState,
        firstPage: MutableIntState,
        lastPage: MutableIntState,
        kind: Int) : this(kind, callback, pageIndex, selectedButton, firstPage, lastPage)
    /**
     * Always sets kind 2, so invoke() takes the clock-event branch.
     */
    constructor(
        fragment: TimeclockFragment,
        user: User,
        pageIndex: Int,
        geofence: GeofenceTimelogData,
        onDone: () -> Unit) : this(2, fragment, pageIndex, user, geofence, onDone)

    override fun invoke(): Any? {

            when (kind) {
            0 -> {
                val callback = target as (List<Range>) -> Unit
                val selectedButton = user as MutableIntState
                val firstPage = pageState as MutableIntState
                val lastPage = this.lastPage as MutableIntState
                // Selection 0 produces a single range that starts at index 0 and uses pageIndex as
                // its length.
                if (DocumentSharingDialogs.documentSharingOptionsDialogLayoutLambda1(selectedButton) == 0) {
                    callback(listOf(Range(0, pageIndex)))
                } else {
                    // The first-page value is one-based, since its field's minimum is 1, so
                    // subtracting 1 gives a zero-based start. The length is the last page minus
                    // that start. For example, first 3 and last 5 give start 2 and length 3,
                    // covering indices 2 through 4.
                    val start = DocumentSharingDialogs.documentSharingOptionsDialogLayoutLambda4(firstPage) - 1
                    callback(listOf(Range(start, DocumentSharingDialogs.documentSharingOptionsDialogLayoutLambda7(lastPage) - start)))
                }
                return Unit
            }
            1 -> {
                val callback = target as (List<Range>) -> Unit
                val selectedButton = user as MutableIntState
                val firstPage = pageState as MutableIntState
                val lastPage = this.lastPage as MutableIntState
                // Same logic as kind 0, but it reads the three states through the oldLambda
                // readers.
                if (DocumentSharingDialogs.oldLambda13(selectedButton) == 0) {
                    callback(listOf(Range(0, pageIndex)))
                } else {
                    val start2 = DocumentSharingDialogs.oldLambda16(firstPage) - 1
                    callback(listOf(Range(start2, DocumentSharingDialogs.oldLambda19(lastPage) - start2)))
                }
                return Unit
            }
            else -> { // case 2
                val clockViewModel = target as TimeclockFragment
                    val timelogData = user as User

                // In this branch pageIndex is sent as the event time, and lastPage is the
                // completion callback that is handed on to submitClockEvent.
                clockViewModel.model.submitClockEvent(
                    clockViewModel.requireAlritorActivity(),
                    ClockEventData(
                        timelogData,
                        atTime = pageIndex,
                        geofenceData = pageState as GeofenceTimelogData),
                    lastPage as () -> Unit)
                return null
            }
        }
    }
}
