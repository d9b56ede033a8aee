/*
 * Reacts to the PDF toolbar coordinator's contextual-toolbar lifecycle: it installs a
 * GroupedCreationToolbarRule on annotation-creation toolbars before they appear, and keeps the
 * activity's contextualToolbarShown flag true between display and removal.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.pspdfkit.ui.toolbar.AnnotationCreationToolbar
import com.pspdfkit.ui.toolbar.ContextualToolbar
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout

class PdfContextualToolbarListener(
    private val activity: AlritorPdfActivity
) : ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener {
    override fun onPrepareContextualToolbar(contextualToolbar: ContextualToolbar) {
        // Other contextual toolbars keep their default item grouping.
        if (contextualToolbar is AnnotationCreationToolbar) {
            contextualToolbar.setMenuItemGroupingRule(GroupedCreationToolbarRule(activity))
        }
    }

    override fun onDisplayContextualToolbar(contextualToolbar: ContextualToolbar) {
        activity.contextualToolbarShown = true
    }

    override fun onRemoveContextualToolbar(contextualToolbar: ContextualToolbar) {
        activity.contextualToolbarShown = false
    }
}
