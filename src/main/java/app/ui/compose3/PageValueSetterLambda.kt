/*
 * Wraps one Int callback per case index around a MutableIntState, so dialogs can use a single
 * class as either a setter or a check. Indexes 0–7 serve the page-range fields of the new and old
 * sharing layouts: even ones store the value, and odd ones return a Boolean comparing it with the
 * opposite bound. Indexes 8–11 store seconds allocated, 12–13 write the state directly, 14 sets
 * hours, and any other index sets minutes.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableIntState
import app.schedule2.PhaseDialogs
import app.timeclock.LunchDialogLayouts

// Int callbacks for page range, seconds allocated, hours and minutes state, selected by case index
class PageValueSetterLambda(
    private val stateDelegate: MutableIntState,
    private val caseIndex: Int,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? =
        when (caseIndex) {
            0 ->
                DocumentSharingDialogs.setFirstPage(
                    stateDelegate,
                    p1,
                )
            // True when a proposed first page passes the current last page, e.g. 5 against a last
            // page of 3.
            1 -> p1 > DocumentSharingDialogs.getLastPage(stateDelegate)
            2 ->
                DocumentSharingDialogs.setLastPage(
                    stateDelegate,
                    p1,
                )
            // Mirror check: a proposed last page below the current first page, e.g. 2 against 4,
            // gives true.
            3 -> p1 < DocumentSharingDialogs.getFirstPage(stateDelegate)
            4 ->
                DocumentSharingDialogs.setOldFirstPage(
                    stateDelegate,
                    p1,
                )
            5 -> p1 > DocumentSharingDialogs.getOldLastPage(stateDelegate)
            6 ->
                DocumentSharingDialogs.setOldLastPage(
                    stateDelegate,
                    p1,
                )
            7 -> p1 < DocumentSharingDialogs.getOldFirstPage(stateDelegate)
            8, 9 ->
                PhaseDialogs.setSecondsAllocated(
                    stateDelegate,
                    p1,
                )
            10, 11 ->
                PhaseDialogs.setOldSecondsAllocated(
                    stateDelegate,
                    p1,
                )
            // The block ends with Unit because an assignment yields no value to return.
            12, 13 -> {
                stateDelegate.intValue =
                    p1
                Unit
            }
            14 ->
                LunchDialogLayouts.setHours(
                    stateDelegate,
                    p1,
                )
            else ->
                LunchDialogLayouts.setMinutes(
                    stateDelegate,
                    p1,
                )
        }
}
