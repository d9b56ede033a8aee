/*
 * Shows an indeterminate loading dialog and saves the status changes on a fresh single-thread
 * dispatcher. It then dismisses the dialog, invokes the listener's confirmCallback and dismisses
 * the listener. Its callers launch it on the main dispatcher.
 */
package app.jobs.ui

import android.util.Log
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

internal suspend fun showLoadingDialogCoroutine(jobStatusListener: JobStatusListener) {
    val loadingDialog = LoadingDialog()
    loadingDialog.inflateViews(jobStatusListener.activity)
    loadingDialog.setMessage(R.string.please_wait)
    loadingDialog.setIndeterminate(true)
    loadingDialog.showLoading(jobStatusListener.activity.supportFragmentManager)
    // The single thread keeps the Realm that the save opens and closes on one thread. use closes
    // the dispatcher when the save returns or throws, and a throw skips the dismissal and the
    // callbacks.
    Executors.newSingleThreadExecutor().asCoroutineDispatcher().use { dispatcher ->
        withContext(dispatcher) {
            saveStatusChangesCoroutine(jobStatusListener)
        }
    }
    Log.d(loadingDialog.logTag, "Dismissing")
    loadingDialog.dismiss()
    jobStatusListener.confirmCallback.invoke()
    jobStatusListener.dismiss()
}
