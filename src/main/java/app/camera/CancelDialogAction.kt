/*
 * Wraps a cancel request as a no-argument function: invoking it asks the session to cancel and
 * shows the returned confirmation dialog, if there is one, on the activity.
 */
package app.camera

import androidx.appcompat.app.AppCompatActivity

class CancelDialogAction(
    private val session: CameraSession?,
    private val activity: AppCompatActivity,
    private val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        // Every caseIndex value takes the same path, and a null session makes the call do nothing.
        when (caseIndex) {
            0 -> if (session != null) {
                (session as CaptureSession).tryCancel(false)
                    ?.show(activity.supportFragmentManager, "cancel_confirmation")
            }
            1 -> if (session != null) {
                (session as CaptureSession).tryCancel(false)
                    ?.show(activity.supportFragmentManager, "cancel_confirmation")
            }
            else -> if (session != null) {
                (session as CaptureSession).tryCancel(false)
                    ?.show(activity.supportFragmentManager, "cancel_confirmation")
            }
        }
    }
}
