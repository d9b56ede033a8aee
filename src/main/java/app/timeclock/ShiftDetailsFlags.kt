/*
 * Groups shift detail flags, a LunchEditableState and optional dialog resource strings; being a
 * data class, it compares by value and supports copy.
 */
package app.timeclock

import app.dialog.BasicAlertDialogResourceStrings
import com.alritor.crewtracksandroid.models.Schedule

data class ShiftDetailsFlags(val scheduleLocked: Boolean, val dynamicCrewEnabled: Boolean, val editTimeEnabled: Boolean,
                             val userCanRemoveShifts: Boolean,
                             val lunchEditableState: Schedule.LunchEditableState,
                             val massAdjustLunchDisabledContents: BasicAlertDialogResourceStrings?)
