package app.dialog

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.deeplink.UserMessageAction
import app.ui.compose.ComposeDialogFragment
import com.alritor.crewtracksandroid.FeatureFlag

/**
 * Shows a UserMessageAction as a dialog; the layout follows the newDialogLayout flag on each
 * composition.
 */
class ActionDialogFragment(private val action: UserMessageAction) : ComposeDialogFragment() {

    override fun getModel(): ViewModel? {
        return null
    }

    @Composable
    override fun renderContent() {
        if (FeatureFlag.newDialogLayout.value) {
            UserMessageDialogContent(this.action, this)
        } else {
            OldUserMessageNotificationDialogLayout(this.action, this)
        }
    }
}
