package app.dialog

import androidx.compose.runtime.Composable
import app.ui.base.DialogFragmentBase
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.unsynced.ValidationError
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The constructor width and height parameters are separate from those passed to RenderContent.
 */
class ValidationErrorsDialog(
    val activity: AlritorActivity,
    val errors: List<ValidationError>,
    val maxWidthDp: Int,
    val maxHeightDp: Int,
    val secondaryButton: ButtonDefinition? = null,
    val onDismiss: (() -> Unit)? = null
) : DialogFragmentBase() {

    override val dialogTag: String = "ValidationErrorsDialog"

    @Composable
    override fun RenderContent(
        maxWidthDp: Float,
        maxHeightDp: Float
    ) {
        // Passes the dialog itself so the list can reach its buttons and dismiss callback.
        ValidationErrorList(errors, this)
    }

    // 90% of the window size
    override fun getDialogWidth(windowWidthPx: Int): Int =
        (windowWidthPx * 0.9f).roundToInt()

    /**
     * Caps the width at 480 pixels; e.g. a 1080px window gives 972px from the 90% rule, limited
     * here to 480.
     */
    override fun getMaxDialogWidth(windowWidthPx: Int): Int =
        min(windowWidthPx, 480)

}
