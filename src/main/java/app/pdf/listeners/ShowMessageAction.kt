/*
 * Starts the activity's message manager with a single request, forwarding every constructor
 * argument unchanged. When showCancel is set, a cancel button is attached whose ClickCallback of
 * kind 3 wraps onComplete. ScopeCallback kinds 4 and 5 are passed last; they unlock rotation and
 * restore the default orientation.
 */
package app.pdf.listeners

import app.camera.CameraRequest
import app.camera.SkipButtonConfig
import app.materials.ui.ClickCallback
import app.timeclock.TimeoutManager
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ShowMessageAction(private val activity: AlritorActivity, private val showCancel: Boolean, private val message: String, private val onComplete: Function1<Boolean, Unit>, private val closeOnTap: Boolean, private val keepOpen: Boolean, private val onDismiss: Function0<Unit>?, private val retryable: Boolean, private val retryPolicy: TimeoutManager?, private val onRetry: Function0<Unit>, private val timeoutMillis: Long, private val silent: Boolean) : Function0<Unit> {
    override fun invoke() {
        val cameraManager = activity.viewModel.messageManager
        var skipConfig: SkipButtonConfig? = null
        if (showCancel) {
            // The cancel button and the request share onComplete, so both paths report through one
            // function.
            skipConfig = SkipButtonConfig(R.string.cancel, onClick = ClickCallback(3, onComplete))
        }
        // The request list always holds exactly one CameraRequest, with id 0.
        cameraManager.start(listOf(CameraRequest(0, message, onComplete, skipConfig, closeOnTap, keepOpen)), onDismiss, retryable, retryPolicy, onRetry, timeoutMillis, silent, ScopeCallback(activity, 4), ScopeCallback(activity, 5))
    }
}
