/*
 * Suspending wrapper that calls incrementProgress on the given loading dialog.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog

suspend fun loadingDialogProgressCoroutine(dialog: LoadingDialog) =
    dialog.incrementProgress()
