/*
 * Handles a skip press. When the request's skip config has a confirmation message, it shows a
 * two-button dialog whose primary button skips; otherwise it skips at once. The two caseIndex
 * branches differ only in the SessionAction case attached to the primary button, and both of those
 * cases call skip.
 */
package app.camera

import androidx.appcompat.app.AppCompatActivity
import app.controls.ButtonColor
import app.dialog.ButtonDefinition
import app.dialog.MessageDialogFragment

class SkipDialogAction(
    private val skipButtonConfig: SkipButtonConfig,
    private val session: CameraSession?,
    private val activity: AppCompatActivity,
    private val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        val buttonLabels = skipButtonConfig.confirmationMessage
        when (caseIndex) {
            // When confirmationMessage is null, no dialog is shown and the session skips directly;
            // a null session then does nothing.
            0 -> if (buttonLabels != null) {
                val messageDialogFragment = MessageDialogFragment(buttonLabels)
                messageDialogFragment.primaryButton = ButtonDefinition(null, 2131952408, ButtonColor.Green).apply {
                    textRes = 2131953361
                    // Pressing it runs skip on the same session.
                    onClick = SessionAction(session, 3)
                }
                // The secondary button sets no onClick, so pressing it runs no session code.
                messageDialogFragment.secondaryButton = ButtonDefinition(null, 2131952408, ButtonColor.White).apply {
                    textRes = 2131952337
                }
                messageDialogFragment.show(activity.supportFragmentManager, "skip_confirmation")
            } else if (session != null) {
                (session as CaptureSession).skip()
            }
            else -> if (buttonLabels != null) {
                val messageDialogFragment = MessageDialogFragment(buttonLabels)
                messageDialogFragment.primaryButton = ButtonDefinition(null, 2131952408, ButtonColor.Green).apply {
                    textRes = 2131953361
                    onClick = SessionAction(session, 2)
                }
                messageDialogFragment.secondaryButton = ButtonDefinition(null, 2131952408, ButtonColor.White).apply {
                    textRes = 2131952337
                }
                messageDialogFragment.show(activity.supportFragmentManager, "skip_confirmation")
            } else if (session != null) {
                (session as CaptureSession).skip()
            }
        }
    }
}
