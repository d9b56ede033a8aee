/*
 * Applies one clock-in and/or clock-out time to every shift selected in the fragment's model. It
 * shows a determinate loading dialog sized to the selection and runs the edits on a dedicated
 * single thread. When the edits return, it dismisses the dialog and hands the requested values
 * back to the fragment.
 */
package app.timeclock

import android.util.Log
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

suspend fun massTimeAdjustLauncher(
    clockInHour: Int,
    clockInMinute: Int,
    clockOutHour: Int,
    clockOutMinute: Int,
    fragment: ShiftDetailsListFragment
) {
    // -1 in either the hour or the minute leaves that side unchanged. For example, clock-in (8,
    // 30) with clock-out (-1, 0) adjusts only clock-ins.
    val adjustClockIn = clockInHour != -1 && clockInMinute != -1
    val adjustClockOut = clockOutHour != -1 && clockOutMinute != -1

    val selectedTimelogs = fragment.model.getSelectedShifts().map { it.timelog }.toMutableList()

    val loadingDialog = LoadingDialog()
    loadingDialog.inflateViews(fragment.requireActivity())
    loadingDialog.setMessage(R.string.processing)
    loadingDialog.setIndeterminate(false)
    // The maximum equals the number of selected timelogs, which matches the single increment made
    // per timelog.
    loadingDialog.setProgress(0, selectedTimelogs.size)
    loadingDialog.showLoading(fragment.requireActivity().supportFragmentManager)

    // A single-thread executor keeps Realm writes on one thread; it is closed once the work ends.
    Executors.newSingleThreadExecutor().asCoroutineDispatcher().use { dispatcher -> withContext(dispatcher) {
        massTimeAdjustCoroutine(
            selectedTimelogs,
            adjustClockIn,
            clockInHour, clockInMinute,
            fragment,
            adjustClockOut,
            clockOutHour, clockOutMinute,
            loadingDialog
        )
    } }

    // Reached only after withContext returns, meaning every timelog has been processed.
    Log.d(loadingDialog.logTag, "Dismissing")
    loadingDialog.dismiss()
    // Receives the raw arguments, including any -1 values.
    fragment.confirmMassTimeAdjust(clockInHour, clockInMinute, clockOutHour, clockOutMinute)
}
