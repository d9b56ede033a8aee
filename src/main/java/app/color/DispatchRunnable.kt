/*
 * Defers one of several calls behind a Runnable: the kind fixed at construction picks which method
 * gets the stored target and integer argument when run executes.
 */
package app.color

import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.google.android.material.sidesheet.SideSheetBehavior
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.internal.views.inspector.bottomsheet.BottomSheetAnimationCoordinator
import com.pspdfkit.ui.toolbar.ContextualToolbar
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem

/**
 * The target must have the type its kind casts to, or run throws ClassCastException; every kind
 * other than 0 to 4, negatives included, takes the activity branch.
 */
class DispatchRunnable(private val target: Any, private val argument: Int, private val kind: Int) : Runnable {
    override fun run() {
        val arg = argument
        when (kind) {
            0 -> TimeoutController.dispatch(target as TimeoutController, arg)
            1 -> DocumentView.c(arg, target as DocumentView)
            2 -> BottomSheetAnimationCoordinator.a(target as BottomSheetAnimationCoordinator, arg)
            3 -> ContextualToolbar.c(target as ContextualToolbarMenuItem, arg)
            4 -> SideSheetBehavior.f(target as SideSheetBehavior<*>, arg)
            // Progress is reported zero-based, the dialog shows it one-based.
            else -> (target as AlritorPdfActivity).loadingDialog.setProgress(arg + 1)
        }
    }
}
