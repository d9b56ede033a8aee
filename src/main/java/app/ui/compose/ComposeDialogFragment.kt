/*
 * Base for dialogs whose content is drawn with Compose inside a plain, title-less Dialog with a
 * transparent background. onCreateDialog builds that dialog, attaches the model as a lifecycle
 * observer when it is one, and sizes the window; onConfigurationChanged sizes it again. onStart
 * and onStop mirror each other: each logs an analytics event named after the subclass, sets or
 * clears the activity's active dialog, and locks or unlocks the Synchronizer when lockSynchronizer
 * is set.
 */
package app.ui.compose

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.google.firebase.analytics.logEvent
import kotlin.math.min

abstract class ComposeDialogFragment : DialogFragment() {
    /**
     * Attached as a lifecycle observer in onCreateDialog only if it implements LifecycleObserver;
     * may be null.
     */
    abstract fun getModel(): ViewModel?

    // Override these values to adjust dialog behavior

    // Size
    open val dialogWidthDp = 360
    // Lock the synchronizer while the dialog is visible
    open val lockSynchronizer = true
    // If this dialog registers itself with the ctActivity when visible
    open val trackedByActivity = true
    // Whether touching outside cancels the dialog
    open fun isCanceledOnTouchOutside() = false

    
    override fun onStart() {
        super.onStart()
        val dialogName = javaClass.kotlin.simpleName
        AnalyticsLogger.analytics?.logEvent("dialog_open") {
            param("dialog_name", dialogName ?: "MissingClassName")
        }

        // isTrackedByActivity is open, so a subclass can decide this apart from trackedByActivity.
        if (isTrackedByActivity()) {
            (activity as? AlritorActivity)?.let { it.activeDialog = this }
        }

        // lockSynchronizer is read again in onStop, so it must not change while the dialog is
        // shown or lock and unlock calls stop pairing up.
        if (lockSynchronizer) {
            Synchronizer.lock()
        }
    }

    @Composable
    abstract fun renderContent()

    open fun isTrackedByActivity(): Boolean {
        return trackedByActivity
    }

    
    override fun onStop() {
        super.onStop()

        val dialogName = javaClass.kotlin.simpleName
        AnalyticsLogger.analytics?.logEvent("dialog_close") {
            param("dialog_name", dialogName ?: "MissingClassName")
        }

        if (isTrackedByActivity()) {
            val activity = (activity as? AlritorActivity)
            if (activity != null) {
                // Clears the slot only if it still holds this dialog, so a dialog registered later
                // keeps its place.
                if (this == activity.activeDialog) {
                    activity.activeDialog = null
                }
            }
        }

        if (lockSynchronizer) {
            Synchronizer.unlock()
        }
    }

    
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog built by super is discarded; the plain Dialog below is returned instead.
        super.onCreateDialog(savedInstanceState)

        val model = getModel()
        if (model is LifecycleObserver) {
            model.apply {
                lifecycle.addObserver(this)
            }
        }

        val dialog = Dialog(requireContext())
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val contentView = ComposeView(requireContext())
            contentView.setContent { renderContent() }
            setContentView(contentView)
        }

        dialog.window?.setBackgroundDrawableResource(R.color.transparent)

        // The new dialog is passed in because it is not yet this fragment's dialog, so
        // requireDialog() cannot supply it.
        handleDialogSize(dialog)

        return dialog
    }

    
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Width is recomputed because the screen width may change, for example on rotation.
        handleDialogSize()
    }

    private fun handleDialogSize(dialog: Dialog = requireDialog()) {
        // -2 is the value of WRAP_CONTENT; every branch below sets width again or throws.
        var width = -2

        val px = resources.displayMetrics.density


        if (dialogWidthDp == 0) {
            width = WindowManager.LayoutParams.WRAP_CONTENT
        }
        else if (dialogWidthDp == Int.MAX_VALUE) {
            // Int.MAX_VALUE means 90% of the screen: a 1080 px wide screen gives 972 px.
            width = resources.displayMetrics.widthPixels
            // leave some margin instead of filling the screen
            width = (width * 0.9).toInt()
        }
        else if (dialogWidthDp >= 0) {
            // Converts dp to px, rounding to nearest, then caps at 90% of the screen: 360 dp at
            // density 3.0 is 1080 px, cut to 972 on a 1080 px screen.
            width = (dialogWidthDp * px + 0.5f).toInt()

            // constrain width to keep some margin
            val widthLimit = resources.displayMetrics.widthPixels
            width = min(width, (widthLimit * 0.9).toInt())
        }
        else {// if < 0
            // A negative width makes onCreateDialog or onConfigurationChanged throw.
            throw IllegalArgumentException("Cannot set width less than 0 dp")
        }


        dialog.window?.let {
            // Only the width is chosen; height always wraps the content.
            it.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        } ?: run {
            // no window to size, so just log the error
            Log.e("AlritorComposeDialog", "Tried to set size of nonexistent window")
        }
    }
}
