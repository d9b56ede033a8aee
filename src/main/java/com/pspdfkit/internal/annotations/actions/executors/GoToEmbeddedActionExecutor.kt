/*
 * Opens a PDF embedded in the current document in its place, then moves to the page the action
 * names. The action's file name is looked up asynchronously among the document's embedded files. A
 * file that is found goes through openEmbeddedFile, which gets a content Uri for it and swaps the
 * fragment's source on the main thread. A failure at either stage is only logged, so the caller
 * never learns of it.
 */
package com.pspdfkit.internal.annotations.actions.executors

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.pspdfkit.annotations.actions.ActionSender
import com.pspdfkit.annotations.actions.GoToEmbeddedAction
import com.pspdfkit.document.DocumentSource
import com.pspdfkit.document.files.EmbeddedFile
import com.pspdfkit.document.providers.ContentResolverDataProvider
import com.pspdfkit.document.sharing.DocumentSharingProviderProcessor
import com.pspdfkit.internal.Modules
import com.pspdfkit.ui.PdfFragment

internal class GoToEmbeddedActionExecutor(private val fragment: PdfFragment) : ActionExecutor<GoToEmbeddedAction> {
    private fun openEmbeddedFile(fileToOpen: EmbeddedFile, destinationPageIndex: Int) {
        // The embedded file is first prepared for sharing on the I/O scheduler, yielding a content
        // Uri that is then opened as the fragment's new source on the main thread.
        DocumentSharingProviderProcessor.prepareEmbeddedFileForSharing(fragment.requireContext(), fileToOpen)
            .subscribeOn(Modules.getThreading().getIoScheduler(10))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<Uri> { fileUri ->
                    val fileToShow = DocumentSource(ContentResolverDataProvider(fileUri))
                    fragment.setCustomPdfSource(fileToShow)
                    fragment.pageIndex = destinationPageIndex
                },
                Consumer<Throwable> { error -> Log.e("PSPDFKit.Actions", "Failed to open embedded file.", error) },
            )
    }

    override fun executeAction(action: GoToEmbeddedAction, actionSender: ActionSender?): Boolean {
        // Without a file name or a loaded document there is nothing to look up, so the action is
        // reported as unhandled.
        if (TextUtils.isEmpty(action.pdfPath) || fragment.document == null) {
            return false
        }
        fragment.document!!
            .getEmbeddedFilesProvider()
            .getEmbeddedFileWithFileNameAsync(action.pdfPath!!, true)
            .subscribe(
                Consumer<EmbeddedFile> { embeddedFile ->
                    openEmbeddedFile(embeddedFile, action.pageIndex)
                },
                Consumer<Throwable> { error -> Log.e("PSPDFKit.Actions", "Failed to look up embedded file.", error) },
                Functions.EMPTY_ACTION,
            )
        // True means only that the lookup was started, not that the file was found or opened, so a
        // missing file still returns true.
        return true
    }
}
