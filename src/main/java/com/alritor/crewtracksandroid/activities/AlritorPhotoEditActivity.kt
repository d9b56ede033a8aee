/*
 * Shows a document in a PSPDFKit PdfActivity in ink-drawing mode and guards leaving the screen
 * with a discard prompt. onDocumentLoaded sets the default ink and free-text styles and enters ink
 * mode. The contextual-toolbar callbacks and updateAnnotationToolState keep annotationToolState in
 * step with the fragment's active tool. onBackPressed reads that state to decide whether to drop
 * the current tool, ask about unsaved annotations, exit, or leave the press to PdfActivity.
 */
package com.alritor.crewtracksandroid.activities

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.alritor.crewtracksandroid.R
import com.pspdfkit.R as PdfR
import com.pspdfkit.annotations.configuration.FreeTextAnnotationConfiguration
import com.pspdfkit.annotations.configuration.InkAnnotationConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.preferences.PSPDFKitPreferences
import com.pspdfkit.ui.PdfActivity
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.toolbar.AnnotationCreationToolbar
import com.pspdfkit.ui.toolbar.AnnotationEditingToolbar
import com.pspdfkit.ui.toolbar.ContextualToolbar
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout

import app.dialog.AlertDialogBuilder
import androidx.core.content.ContextCompat
import app.util2.attachBaseContextWithLocale

import app.pdf.listeners.AnnotationToolMode
import app.pdf.listeners.CreationToolbarGroupingRule
import app.pdf.listeners.EditingToolbarGroupingRule

import app.ui.SharedState

class AlritorPhotoEditActivity : PdfActivity(), ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener {

    /**
     * Set to ANNOTATION_CREATION, NO_TOOL_SELECTED or ANNOTATION_EDITING by onDocumentLoaded, the
     * toolbar callbacks and onBackPressed, and each back press branches on it.
     */
    var annotationToolState = AnnotationToolMode.ANNOTATION_CREATION

    override fun attachBaseContext(newBase: Context) {
        // Routes the base context through attachBaseContextWithLocale, which is handed the
        // platform attach as a lambda.
        attachBaseContextWithLocale(newBase) { super.attachBaseContext(it) }
    }

    /** Runs the activity's own base attach with [base], for the compiled locale callback (ActionFunction kind 11). */
    private fun superAttachBaseContext(base: Context) = super.attachBaseContext(base)

    companion object {
        // Lets code outside the class run the private superAttachBaseContext on a given activity.
        fun callSuperAttachBaseContext(activity: AlritorPhotoEditActivity, base: Context) = activity.superAttachBaseContext(base)
    }

    fun exitWithoutPrompt() {
        // Both calls go straight to PdfActivity's back handling and skip the prompt logic in this
        // class's onBackPressed.
        super.onBackPressed()
        super.onBackPressed()
    }

    /**
     * Update the annotation tool state to match the current state of the PdfFragment
     */
    fun updateAnnotationToolState() {
        val pdfFragment = requirePdfFragment()
        // A null tool is treated the same as NONE, and any other active tool maps to
        // ANNOTATION_CREATION.
        annotationToolState = when (pdfFragment.activeAnnotationTool) {
            AnnotationTool.NONE, null -> AnnotationToolMode.NO_TOOL_SELECTED
            else -> AnnotationToolMode.ANNOTATION_CREATION
        }
    }

    override fun onBackPressed() {
        val fragment = requirePdfFragment()
        // Only a NO_TOOL_SELECTED state is refreshed from the fragment, so a creation or editing
        // state set by the callbacks is kept as it is.
        if (annotationToolState == AnnotationToolMode.NO_TOOL_SELECTED) updateAnnotationToolState()
        // A missing document or annotation provider counts as no unsaved changes, so the screen
        // exits without asking.
        val hasUnsavedChanges = fragment.document?.annotationProvider?.hasUnsavedChanges() ?: false
        // Example: with the ink tool active, the first back press drops the tool and sets
        // NO_TOOL_SELECTED. A second press then shows the discard prompt if annotations are
        // unsaved, or exits otherwise.
        when {
            annotationToolState == AnnotationToolMode.ANNOTATION_CREATION -> {
                pdfFragment?.enterAnnotationCreationMode(AnnotationTool.NONE)
                annotationToolState = AnnotationToolMode.NO_TOOL_SELECTED
            }
            annotationToolState == AnnotationToolMode.NO_TOOL_SELECTED && hasUnsavedChanges -> {
                val dialogBuilder = AlertDialogBuilder(this@AlritorPhotoEditActivity)
                dialogBuilder.setTitle(getString(R.string.exit_photo_edit_prompt_title))
                dialogBuilder
                    .setContentText(getString(R.string.exit_prompt_message))
                    .setPositiveButton(getString(R.string.discard_button)) {
                        exitWithoutPrompt()
                    }
                    .setNegativeButton(getString(R.string.cancel_button)) {
                    }
                    .show()
            }
            annotationToolState == AnnotationToolMode.NO_TOOL_SELECTED -> {
                SharedState.sentinel
                exitWithoutPrompt()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Customize toolbar.
        setOnContextualToolbarLifecycleListener(this)

        val preferences: PSPDFKitPreferences = PSPDFKitPreferences.get(this)
        // Don't enter annotation mode automatically if stylus is detected
        preferences.setUseStylusForAnnotating(false)
    }

    override fun onDocumentLoaded(document: PdfDocument) {
        super.onDocumentLoaded(document)
        pdfFragment?.annotationConfiguration?.put(
            AnnotationTool.INK,
            InkAnnotationConfiguration.builder(applicationContext)
                .setDefaultColor(Color.RED)
                .setDefaultThickness(12f)
                .build(),
        )
        // Converts 36 dp to pixels with rounding. At density 2.0 that gives 72.5, truncated to 72;
        // at density 2.625 it gives 94.5 + 0.5 = 95.
        val textSize: Int = (36 *
                getApplicationContext().getResources().getDisplayMetrics().density + 0.5f).toInt()
        pdfFragment?.annotationConfiguration?.put(
            AnnotationTool.FREETEXT,
            FreeTextAnnotationConfiguration.builder(getApplicationContext())
                .setDefaultTextSize(textSize)
                .setDefaultColor(Color.BLACK) // 0xFF000000
                .setDefaultFillColor(ContextCompat.getColor(getApplicationContext(), R.color.trans_white))
                .setDefaultBorderStylePreset(BorderStylePreset.NONE)
                .build(),
        )

        // Puts the user in ink mode, with the red, thickness-12 default set above, as soon as the
        // document opens.
        pdfFragment?.enterAnnotationCreationMode(AnnotationTool.INK)

        // Posted to the view's message queue so it runs after the current work, and both lookups
        // are null-safe in case the overlaying toolbar is absent.
        pdfFragment?.view?.post {
            // Make the contextual toolbar close button invisible.
            contextualToolbarContainer.overlayingToolbar?.closeButton?.visibility = View.GONE
        }
        annotationToolState = AnnotationToolMode.ANNOTATION_CREATION
    }

    override fun onPause() {
        if (SharedState.lastErrorCode != 2) SharedState.lastErrorCode = 3
        super.onPause()
    }

    override fun onPrepareContextualToolbar(toolbar: ContextualToolbar) {
        // This will prepare pspdfkit toolbar to edit and create annotation
        if (toolbar is AnnotationCreationToolbar) {
            toolbar.closeButton.visibility = View.GONE
            toolbar.setMenuItemGroupingRule(CreationToolbarGroupingRule(this))
            toolbar.setMenuItemEnabled(PdfR.id.pspdf__annotation_creation_toolbar_item_ink_pen, true)
            // The state is taken from the fragment's active tool, so a creation toolbar with tool
            // NONE yields NO_TOOL_SELECTED.
            updateAnnotationToolState()
        } else if (toolbar is AnnotationEditingToolbar) {
            toolbar.setMenuItemGroupingRule(EditingToolbarGroupingRule(this))
            // Editing makes onBackPressed fall through to PdfActivity's handling.
            annotationToolState = AnnotationToolMode.ANNOTATION_EDITING
        }
    }

    override fun onRemoveContextualToolbar(toolbar: ContextualToolbar) {
        // After editing, return to annotation creation mode.
        if (toolbar is AnnotationEditingToolbar) {
            // Whatever tool the argument-less call activates is then read back into
            // annotationToolState.
            pdfFragment?.enterAnnotationCreationMode()
            updateAnnotationToolState()
        }
    }

    /**
     * Nothing happens on display; the interface requires the override.
     */
    override fun onDisplayContextualToolbar(contextualToolbar: ContextualToolbar) {}
}
