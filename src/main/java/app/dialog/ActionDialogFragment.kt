package app.dialog

import app.camera.RecomposeDispatcher
import app.deeplink.UserMessageAction
import app.ui.compose.ComposeDialogFragment
import com.alritor.crewtracksandroid.FeatureFlag

/**
 * Shows a UserMessageAction as a dialog; the layout follows the newDialogLayout flag on each
 * composition.
 */
class ActionDialogFragment(private val action: UserMessageAction) : ComposeDialogFragment() {

    override fun getModel(): androidx.lifecycle.u0_2? {
        return null
    }

    override fun renderContent(c: o0.p_2?, i: Int) {
        val composer = c as o0.w_2
        composer.X(621457011)
        if (FeatureFlag.newDialogLayout.get()) {
            composer.W(-1503718608)
            // 64 is passed as the changed flags, the same value for both layouts.
            UserMessageDialogs.UserMessageDialogContent(this.action, this, composer, 64)
            composer.t(false)
        } else {
            composer.W(-1503637171)
            UserMessageDialogs.UserMessageDialogLayout(this.action, this, composer, 64)
            composer.t(false)
        }
        val scope = composer.v()
        // Lets the dialog recompose itself later with the same group index.
        if (scope != null) scope.d = RecomposeDispatcher(this, i, 5)
    }
}
