package com.pspdfkit.internal.annotations.actions.executors

import J9.c_2
import L9.g_2
import android.net.Uri
import android.text.TextUtils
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
        // Uri that is then opened as the fragment's new source.
        DocumentSharingProviderProcessor.prepareEmbeddedFileForSharing(fragment.requireContext(), fileToOpen)
            .p(Modules.threading.getIoScheduler(10))
            .m(
                c_2<Uri> { fileUri ->
                    val fileToShow = DocumentSource(ContentResolverDataProvider(fileUri))
                    fragment.setCustomPdfSource(fileToShow)
                    // The page index is set after the new source so it applies to the embedded
                    // document.
                    fragment.pageIndex = destinationPageIndex
                },
                g_2.e,
            )
    }

    override fun executeAction(action: GoToEmbeddedAction, actionSender: ActionSender?): Boolean {
        // Without an embedded file name or an open document there is nothing to look up, so the
        // action reports unhandled.
        if (TextUtils.isEmpty(action.pdfPath) || fragment.document == null) {
            return false
        }
        fragment.document!!
            .getEmbeddedFilesProvider()
            .getEmbeddedFileWithFileNameAsync(action.pdfPath!!, true)
            .d(
                c_2<EmbeddedFile> { embeddedFile ->
                    openEmbeddedFile(embeddedFile, action.pageIndex)
                },
                g_2.e,
                g_2.c,
            )
        // Returns true once the lookup is started, before knowing whether the embedded file exists
        // or opens.
        return true
    }
}
