/*
 * Packs one of two click behaviours into a no-argument function, chosen by caseIndex. The
 * time-picker constructor serves cases 0 and 1: they copy the picker's time into shared Ref
 * holders, show it on a TextView and update the dialog's positive button. The list constructor
 * fixes case 2, which builds quick-select items and opens them through a SelectionState or a
 * FragmentManager. Fields the chosen constructor does not set stay null, and invoke reaches the
 * ones it needs with !!.
 */
package app.timeclock

import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.FragmentManager
import app.dialog.AlertDialogBuilder
import app.analytics.ErrorReporter
import app.dialog.QuickSelectDialog
import app.dialog.QuickSelectDialogItem
import app.dialog.QuickSelectScreen
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import kotlin.jvm.internal.Ref
import ui.dialog.SelectionState

/**
 * Applies the [TimePicker] time to the clock in (case 0) or clock out (case 1) selector, or
 * shows a [QuickSelectDialog] or [QuickSelectScreen] for a list of items (other cases).
 */
class SelectionClickAction : () -> Unit {
    /**
     * The list constructor sets this to 2. The time constructor passes its own value, which must
     * be 0 or 1; any other value reaches the list branch, where title!! throws.
     */
    val caseIndex: Int

    /**
     * These list inputs are non-null only through the first constructor. Even then, selectionState
     * and fragmentManager may be null, and a null isSelectable makes every item selectable.
     */
    val selectionState: SelectionState?
    val title: String?
    val items: List<Any?>?
    val selectedId: Int?
    val onItemSelected: ((Int) -> Unit)?
    val fragmentManager: FragmentManager?
    val displayString: ((Any?) -> String)?
    val isSelectable: ((Any?) -> Boolean)?

    val hour: Ref.IntRef?
    val timePicker: TimePicker?
    val minute: Ref.IntRef?
    val selector: TextView?
    val fragment: ShiftDetailsListFragment?
    val adjusting: Ref.BooleanRef?
    val timeAdjustDialog: AlertDialogBuilder?
    val otherAdjusting: Ref.BooleanRef?

    constructor(
        selectionState: SelectionState?,
        title: String, items: List<Any?>, selectedId: Int?,
        onItemSelected: (Int) -> Unit,
        fragmentManager: FragmentManager?,
        displayString: (Any?) -> String, isSelectable: ((Any?) -> Boolean)?
    ) {
        // Routes invoke to the list branch, where the time fields are never read.
        caseIndex = 2
        this.selectionState = selectionState
        this.title = title
        this.items = items
        this.selectedId = selectedId
        this.onItemSelected = onItemSelected
        this.fragmentManager = fragmentManager
        this.displayString = displayString
        this.isSelectable = isSelectable
        hour = null
        timePicker = null
        minute = null
        selector = null
        fragment = null
        adjusting = null
        timeAdjustDialog = null
        otherAdjusting = null
    }

    constructor(
        hour: Ref.IntRef, timePicker: TimePicker, minute: Ref.IntRef, selector: TextView,
        fragment: ShiftDetailsListFragment, adjusting: Ref.BooleanRef,
        timeAdjustDialog: AlertDialogBuilder, otherAdjusting: Ref.BooleanRef, caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        selectionState = null
        title = null
        items = null
        selectedId = null
        onItemSelected = null
        fragmentManager = null
        displayString = null
        isSelectable = null
        // The Ref holders are shared objects, so values written in invoke stay visible to any code
        // holding the same Ref.
        this.hour = hour
        this.timePicker = timePicker
        this.minute = minute
        this.selector = selector
        this.fragment = fragment
        this.adjusting = adjusting
        this.timeAdjustDialog = timeAdjustDialog
        this.otherAdjusting = otherAdjusting
    }

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val hour = hour!!
                val timePicker = timePicker!!
                val minute = minute!!
                val selector = selector!!
                val fragment = fragment!!
                val adjusting = adjusting!!
                val timeAdjustDialog = timeAdjustDialog!!
                val otherAdjusting = otherAdjusting!!
                // Copies the picker's 24-hour time into the shared holders.
                hour.element = timePicker.hour
                minute.element = timePicker.minute
                val hourOfDay = hour.element
                // Hours 12 to 23 are PM. Through the expression below, 0 shows as 12 AM, 12 as 12
                // PM and 15 as 3 PM.
                val amPm = if (hourOfDay >= 12) "PM" else "AM"
                // 12-hour clock display
                selector.text = fragment.getString(
                    2131953269,
                    if (hourOfDay == 0) 12 else if (hourOfDay > 12) hourOfDay - 12 else hourOfDay,
                    minute.element, amPm
                )
                // A value of -1 in either holder counts as not set.
                val timeSet = hour.element != -1 && minute.element != -1
                adjusting.element = timeSet
                // The button is enabled when this time or the other one, tracked by
                // otherAdjusting, is being adjusted. A null button is skipped.
                timeAdjustDialog.positiveButton?.isEnabled = timeSet || otherAdjusting.element
            }
            // Same steps as case 0 for the other selector. The button rule is the same, with the
            // operands swapped.
            1 -> {
                val hour = hour!!
                val timePicker = timePicker!!
                val minute = minute!!
                val selector = selector!!
                val fragment = fragment!!
                val adjusting = adjusting!!
                val timeAdjustDialog = timeAdjustDialog!!
                val otherAdjusting = otherAdjusting!!
                hour.element = timePicker.hour
                minute.element = timePicker.minute
                val hourOfDay = hour.element
                val amPm = if (hourOfDay >= 12) "PM" else "AM"
                // 12-hour clock display
                selector.text = fragment.getString(
                    2131953269,
                    if (hourOfDay == 0) 12 else if (hourOfDay > 12) hourOfDay - 12 else hourOfDay,
                    minute.element, amPm
                )
                val timeSet = hour.element != -1 && minute.element != -1
                adjusting.element = timeSet
                timeAdjustDialog.positiveButton?.isEnabled = otherAdjusting.element || timeSet
            }
            else -> {
                // Always non-null for instances built by the list constructor.
                val title = title!!
                val items = items!!
                val onItemSelected = onItemSelected!!
                val displayString = displayString!!
                // selectionState wins when both hosts are present; fragmentManager is only the
                // fallback.
                if (selectionState != null) {
                    // Each item's list index becomes its dialog item id. For example, items [x, y]
                    // with a null isSelectable give items 0 and 1, both selectable.
                    val dialogItems = items.mapIndexed { i, item ->
                        QuickSelectDialogItem(i, displayString(item), isSelectable?.invoke(item) ?: true)
                    }
                    QuickSelectDialog(title, dialogItems, selectedId, onItemSelected = onItemSelected)
                        .show(selectionState)
                } else if (fragmentManager != null) {
                    val dialogItems = items.mapIndexed { i, item ->
                        QuickSelectDialogItem(i, displayString(item), isSelectable?.invoke(item) ?: true)
                    }
                    // Shown through the FragmentManager under the tag "Quick Select".
                    QuickSelectScreen(title, dialogItems, selectedId, onItemSelected = onItemSelected)
                        .show(fragmentManager, "Quick Select")
                } else {
                    // With neither host, nothing is shown, and the problem is reported rather than
                    // thrown.
                    ErrorReporter.reportException(
                        "CtListSelect", IllegalStateException("FragmentManager or CtDialogOwner not provided")
                    )
                }
            }
        }
    }
}
