/*
 * Shows a list of validation errors in a dialog built on DialogExtensions and rendered by
 * renderValidationErrorList, which receives the dialog itself so list entries can call back into
 * it. Each action method dismisses first and then runs the error's or button's callback with the
 * activity. The constructor's onDismiss is kept privately and run from onDismissed. The content
 * width is 90% of the given value, capped at 480.
 */
package app.dialog

import androidx.compose.runtime.Composable
import ui.dialog.DialogExtensions
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.unsynced.CustomValidationError
import com.alritor.crewtracksandroid.models.unsynced.DocumentValidationError
import com.alritor.crewtracksandroid.models.unsynced.ShortcutValidationError
import com.alritor.crewtracksandroid.models.unsynced.ValidationError
import kotlin.math.min
import kotlin.math.roundToInt

class ValidationErrorsDialog(
    val activity: AlritorActivity,
    val errors: List<ValidationError>,
    val titleRes: Int? = null,
    val subtitleRes: Int? = null,
    val positiveButton: DialogButton? = null,
    onDismiss: (() -> Unit)? = null
) : DialogExtensions() {

    private val afterDismiss = onDismiss

    /**
     * This runs whenever the dialog closes, so afterDismiss also follows cancel and each action
     * method below.
     */
    override fun onDismissed() {
        afterDismiss?.invoke()
    }

    /** Closes the list without acting on any error. */
    override fun cancel() = dismiss()

    /** Closes the list; with [button], then runs that button's action. */
    fun endInput(button: DialogButton? = null) {
        dismiss()
        button?.onClick?.invoke()
    }

    fun triggerCustomButtonCallback(error: CustomValidationError) {
        dismiss()
        error.buttonDefinition.onClick.invoke(activity)
    }

    fun triggerCurrentButtonCallback(user: DocumentValidationError.User) {
        dismiss()
        user.buttonDefinition.onClick.invoke(activity)
    }

    /** Takes the user to where the error can be corrected. */
    fun navigateToShortcut(error: ShortcutValidationError) {
        dismiss()
        error.navCallback.invoke(activity)
    }

    override fun getTag(): String = "ValidationErrorsDialog"

    @Composable
    override fun layoutContent(
        maxWidthDp: Float,
        maxHeightDp: Float
    ) {
        renderValidationErrorList(errors, this)
    }

    // 90% of the window size
    override fun getContentAngle(value: Int): Int = getMaxDialogWidth(getDialogWidth(value))

    /**
     * For example, 1080 gives 972, which getMaxDialogWidth then caps to 480, while 500 gives 450
     * and passes through unchanged.
     */
    fun getDialogWidth(windowWidthPx: Int): Int =
        (windowWidthPx * 0.9f).roundToInt()

    fun getMaxDialogWidth(windowWidthPx: Int): Int =
        min(windowWidthPx, 480)

}
