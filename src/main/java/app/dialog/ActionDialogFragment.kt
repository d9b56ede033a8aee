package app.dialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.deeplink.UserMessageAction
import app.ui.compose.ComposeDialogFragment
import com.alritor.crewtracksandroid.FeatureFlag

/**
 * Shows a UserMessageAction as a dialog; the layout follows the newDialogLayout flag on each
 * composition.
 */
class ActionDialogFragment(private val action: UserMessageAction?) : ComposeDialogFragment() {
    /** The framework's constructor when it brings the dialog back (rotation, restored process). */
    constructor() : this(null)

    /** Brought back by the framework, it has no action to show (the action isn't saved), so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (action == null) dismissAllowingStateLoss()
    }

    override fun getModel(): ViewModel? {
        return null
    }

    @Composable
    override fun renderContent() {
        if (FeatureFlag.newDialogLayout.value) {
            UserMessageDialogContent(this.action!!, this)
        } else {
            OldUserMessageNotificationDialogLayout(this.action!!, this)
        }
    }
}
