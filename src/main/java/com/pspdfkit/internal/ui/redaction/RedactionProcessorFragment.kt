/*
 * Applies redactions to a PDF inside a headless, retained fragment. It either saves them into the
 * open document and reopens it, or writes a redacted copy to a chosen Uri and opens that in a new
 * tab. The companion's entry points add the fragment under a fixed tag, and onCreate picks the
 * path by whether a target Uri was set. Background work runs on the io scheduler. Its callbacks
 * then wait on hasPdfUiSubject until onStart has found a PdfUi, so UI changes happen only while
 * the host is started, and they end in removeFromActivity.
 */
package com.pspdfkit.internal.ui.redaction

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.R
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.processor.PdfProcessor
import com.pspdfkit.document.processor.PdfProcessorTask
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.ui.DocumentDescriptor
import com.pspdfkit.ui.PdfActivity
import com.pspdfkit.ui.PdfUi
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.document.editor.DocumentEditorProgressDialog
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.FileNotFoundException

/**
 * Fragment that is responsible for processing PDF document redactions.
 */
public class RedactionProcessorFragment : Fragment() {
    /**
     * Set by showRedactionFragment before the fragment is added, not through arguments; a null
     * value in onCreate or onStart makes the fragment remove itself.
     */
    private var document: InternalPdfDocument? = null
    /**
     * When null the redactions overwrite the current document; otherwise the redacted copy is
     * written to this Uri.
     */
    private var targetUri: Uri? = null
    /**
     * This and hostingActivity are set in onStart and cleared in onStop, so they are non-null only
     * while the host is started.
     */
    private var currentPdfUi: PdfUi? = null
    private var hostingActivity: Activity? = null
    /**
     * Emits true when onStart finds a PdfUi and false in onStop; as a BehaviorSubject it replays
     * its latest value, so a callback that subscribes later still sees a UI that is already
     * present.
     */
    private val hasPdfUiSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * One dialog object shows the indeterminate progress and, on failure, the error message.
     */
    private val progressDialog = DocumentEditorProgressDialog()

    private fun performRedactionInCurrentDocument(document: InternalPdfDocument) {
        // Save options with redaction application switched on, so the save writes the redacted
        // content into the document's own sources.
        val documentSaveOptions = document.getDefaultDocumentSaveOptions(false)
        documentSaveOptions.setApplyRedactions(true)

        // After saving, the same sources are opened again as a new PdfDocument and its cached page
        // bitmaps are invalidated, so redacted pages are not drawn from earlier renderings; the
        // result goes to reopenDocument.
        document.saveAsync(documentSaveOptions)
            .flatMap { PdfDocumentLoader.openDocumentsAsync(requireContext(), document.documentSources) }
            .flatMap { openedDocument: PdfDocument ->
                Modules.getBitmapCache().invalidateForDocument(openedDocument)
                    .andThen(Single.just(openedDocument))
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { openedDocument ->
                    reopenDocument(openedDocument as InternalPdfDocument)
                },
                { throwable ->
                    PdfLog.w(LOG_TAG, throwable, "Document couldn't be redacted.");
                    showErrorDialog()

                }
            )
    }

    private fun performRedactionToNewFile(document: PdfDocument, targetUri: Uri) {
        // defer opens the output stream only on subscription, on the io scheduler; a
        // FileNotFoundException from the content resolver becomes a Completable error that reaches
        // the error callback.
        Completable.defer {
            val outputStream = try {
                requireContext().contentResolver.openOutputStream(targetUri, "w")
            } catch (e: FileNotFoundException) {
                return@defer Completable.error(e)
            }
            val processorTask = PdfProcessorTask.fromDocument(document).applyRedactions()
            outputStream?.let {
                // processDocumentAsync reports progress as items; ignoreElements drops them, so
                // only completion or an error drives the callbacks.
                PdfProcessor.processDocumentAsync(processorTask, it)
                    .ignoreElements()
            }
        }.subscribeOn(Schedulers.io()).subscribe(
            { showDocumentInNewTab(document, targetUri) },
            { throwable ->
                PdfLog.w(LOG_TAG, throwable, "Document couldn't be redacted.");
                showErrorDialog()
            }
        )
    }

    /**
     * Clears the document fields and detaches the fragment if it is still added; the dialog stays
     * open when dismissDialog is false, which showErrorDialog relies on because the same dialog
     * object is then showing the error.
     */
    private fun removeFromActivity(dismissDialog: Boolean = true) {
        document = null
        targetUri = null
        if (isAdded) {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
        if (dismissDialog) {
            progressDialog.dismiss()
        }
    }

    /**
     * Waits for the first true from hasPdfUiSubject, then on the main thread swaps the UI's
     * document for the reopened one while keeping the page, e.g. a page index of 4 read before the
     * swap is set again after it.
     */
    private fun reopenDocument(document: InternalPdfDocument) {
        hasPdfUiSubject
            .filter { it }
            .firstElement()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val ui = currentPdfUi
                    if (it && ui != null) {
                        val currentPageIndex = ui.pageIndex

                        // Replace the current document descriptor with the newly saved file source.
                        ui.documentCoordinator
                            .setDocument(DocumentDescriptor.fromDocument(document))

                        // Open the newly saved document at the page where the user was before saving.
                        ui.pageIndex = currentPageIndex
                    }
                    removeFromActivity()
                },
                { throwable ->
                    PdfLog.w(LOG_TAG, throwable, "Document couldn't be redacted.");
                    showErrorDialog()
                }) {
                    // Runs if the subject completes without emitting true; the fragment is still
                    // removed.
                    removeFromActivity()
                }
    }

    /**
     * Like reopenDocument, waits for a started PdfUi, then adds the written file as a further
     * document, using the source document's password, and makes it the visible one.
     */
    private fun showDocumentInNewTab(document: PdfDocument, uri: Uri) {
        hasPdfUiSubject
            .filter { it }
            .firstElement()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val ui = currentPdfUi
                    if (it && ui != null) {
                        // Add a new document and switch to it.
                        val password = document.documentSource.password
                        val descriptor = DocumentDescriptor.fromUri(uri, password)
                        ui.documentCoordinator.addDocument(descriptor)
                        ui.documentCoordinator.setVisibleDocument(descriptor)
                    }
                    removeFromActivity()
                },
                { throwable ->
                    PdfLog.w(LOG_TAG, throwable, "Document couldn't be redacted.");
                    showErrorDialog()
                }) {
                    removeFromActivity()
                }
    }

    /**
     * Shows the failure message only when both a PdfUi and the hosting activity are present; the
     * error and completion callbacks skip the message and dismiss the dialog.
     */
    private fun showErrorDialog() {
        hasPdfUiSubject
            .filter { it }
            .firstElement()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val ui = currentPdfUi
                    val activity = hostingActivity
                    if (it && ui != null && activity != null) {
                        progressDialog.showErrorDialog(
                            activity,
                            R.string.pspdf__redaction_apply_dialog_failed
                        )
                    }
                    removeFromActivity(dismissDialog = false)
                },
                { removeFromActivity() },
                { removeFromActivity() }
            )
    }

    /**
     * Retains the fragment across configuration changes and starts processing the document.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining keeps this instance, with its fields and running subscriptions, across
        // configuration changes; an instance created without these fields finds document null and
        // removes itself.
        retainInstance = true

        val document = document
        if (document == null) {
            removeFromActivity()
            return
        }
        val targetUri = targetUri
        if (targetUri != null) {
            performRedactionToNewFile(document, targetUri)
        } else {
            performRedactionInCurrentDocument(document)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The progress dialog appears once the view is created and stays until removeFromActivity
        // dismisses it.
        progressDialog.showIndeterminateProgressDialog(
            requireContext(),
            R.string.pspdf__redaction_redacting
        )
        // The fragment has no layout of its own; it is added without a container.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * This is where we detect if the reader [PdfUi] instance is available.
     */
    override fun onStart() {
        super.onStart()

        // context is cast directly to FragmentActivity, so the host must be one.
        val activity = context as FragmentActivity
        hostingActivity = activity
        if (activity is PdfActivity) {
            // We are hosting inside PdfActivity.
            currentPdfUi = activity as PdfUi
            hasPdfUiSubject.onNext(true)
        }
        // Otherwise look for a PdfUiFragment among the activity's fragments.
        if (currentPdfUi == null) {
            currentPdfUi = activity.supportFragmentManager.fragments.first { it is PdfUiFragment } as PdfUiFragment
            hasPdfUiSubject.onNext(true)
        }

        // Without a document there is nothing to process, so the fragment removes itself.
        if (document == null) {
            removeFromActivity()
        }
    }

    override fun onStop() {
        super.onStop()

        // Emitting false makes callbacks that subscribe while stopped wait for the next onStart;
        // clearing the references stops the fragment holding the stopped activity.
        hasPdfUiSubject.onNext(false)
        currentPdfUi = null
        hostingActivity = null
    }

    companion object {
        private const val LOG_TAG = "PSPDF.RedactProcessFrag"

        /**
         * Checks if the redaction process is currently running.
         */
        private fun isRedactionOngoing(activity: AppCompatActivity): Boolean {
            // The fragment is registered under FRAGMENT_TAG, so its presence means a redaction is
            // still running; removeFromActivity takes it out.
            return activity.supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) != null
        }

        /**
         * Shows redaction fragment. If `targetUri` is not given, it will update the currently
         * opened document, otherwise the redacted document is exported to `targetUri`.
         */
        private fun showRedactionFragment(
            activity: AppCompatActivity,
            document: InternalPdfDocument,
            targetUri: Uri? = null,
        ): Unit {
            // A second request while one is running is ignored.
            if (isRedactionOngoing(activity)) {
                return
            }

            // Fields are assigned on the instance before it is added, so onCreate sees them.
            val fragment = RedactionProcessorFragment().apply {
                this.document = document
                this.targetUri = targetUri
            }
            activity.supportFragmentManager.beginTransaction()
                .add(
                    fragment,
                    FRAGMENT_TAG
                )
                .commit()
        }

        /**
         * First applies the redactions, then reopens the current document once the file write operation
         * completes.
         */
        fun showForOverwritingDocument(
            activity: AppCompatActivity,
            document: InternalPdfDocument,
        ): Unit = showRedactionFragment(activity, document)

        /**
         * First applies the redactions, then opens the resulting PDF file written to `targetUri`
         * once the file write operation completes.
         */
        fun showForRedactingToNewDocument(
            activity: AppCompatActivity,
            document: InternalPdfDocument,
            targetUri: Uri,
        ): Unit = showRedactionFragment(activity, document, targetUri)

        private const val FRAGMENT_TAG = "RedactionProcessorFragment"
    }
}
