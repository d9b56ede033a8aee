/*
 * Bumps a loading dialog's progress; the mass time adjust loop calls this on the main dispatcher.
 */
package app.timeclock

import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog

suspend fun loadingProgressCoroutine(dialog: LoadingDialog) {
    dialog.incrementProgress()
}
