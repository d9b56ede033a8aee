package com.pspdfkit.internal.document.processor

import android.content.Context
import android.graphics.Matrix
import android.net.Uri
import com.pspdfkit.annotations.BlendMode
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.processor.ComparisonDocument
import com.pspdfkit.document.processor.PagePdf
import com.pspdfkit.document.processor.PdfProcessor
import com.pspdfkit.document.processor.PdfProcessorTask
import java.io.File
import java.io.IOException

/**
 * This class provides several static methods, which assist in visualization and comparison
 * of different documents.
 */
object DocumentComparison {
    /**
     * Writes a PDF that overlays one page of the new document onto one page of the old document,
     * so differences between the two show through the blend mode. Both page indices are zero-based
     * in their own documents. The defaults use an identity transformation and DARKEN blending.
     */
    @Throws(IOException::class)
    fun generateComparisonDocument(
        context: Context,
        oldDocumentUri: Uri,
        oldPageIndex: Int,
        newDocumentUri: Uri,
        newPageIndex: Int,
        outputFileName: String,
        transformationMatrix: Matrix = Matrix(),
        blendMode: BlendMode = BlendMode.DARKEN,
    ): Uri {
        // The result always lands in the app's files directory with a ".pdf" suffix added, and an
        // existing file of the same name is overwritten by the processor.
        val resultFile = File(context.filesDir, "$outputFileName.pdf")

        // Open native PDF document
        val oldDocument = PdfDocumentLoader.openDocument(context, oldDocumentUri)
        // The transformation matrix is applied to the new page before merging, which allows it to
        // be aligned with the old page.
        val newPagePdf = PagePdf(context, newDocumentUri, newPageIndex, transformationMatrix)

        // Generate adapted PDF
        val processorTask = PdfProcessorTask.fromDocument(oldDocument).mergePage(
                newPagePdf,
                oldPageIndex,
                blendMode,
        )
        // Runs synchronously and blocks the calling thread until the whole document is written, so
        // keep this off the main thread.
        PdfProcessor.processDocument(processorTask, resultFile)
        return Uri.fromFile(resultFile)
    }

    /**
     * This method changes the default color of an existing or added line on the PDF page with the
     * information which is specified in a [ComparisonDocument].
     *
     * @param context A [Context] required for
     * file data access.
     * @param comparisonDocument A data object which contains all required
     * information to modify and draw the page of the changed document.
     * @param outputFileName The name of output file which is later stored in the app internal storage
     *
     * @return A [Uri] which links to the new stored document in internal storage.
     */
    @Throws(IOException::class)
    fun changeStrokeColor(context: Context, comparisonDocument: ComparisonDocument, outputFileName: String): Uri {
        // Same output location rule as the comparison method: files directory plus ".pdf", so
        // callers must pass the name without an extension.
        val resultFile = File(context.filesDir, "$outputFileName.pdf")

        // Open native PDF document
        val inputPdf = PdfDocumentLoader.openDocument(context, comparisonDocument.documentSource)

        // Generate adapted PDF
        val processorTask = PdfProcessorTask.fromDocument(inputPdf)
                .changeStrokeColorOnPage(comparisonDocument.pageIndex, comparisonDocument.lineColor)
        // Blocks until processing finishes; failures surface as IOException from this call.
        PdfProcessor.processDocument(processorTask, resultFile)
        return Uri.fromFile(resultFile)
    }
}
