/*
 * Composable footer body that shows one red button. Clicking it runs PelviRioFragmentAction with
 * id 2, which reaches the fragment's removeSignoffs. The enabled flag given at construction
 * controls whether the button can be pressed.
 */
package app.pelvirio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment
import app.ui.compose4.ButtonWithStringRes
import compose.compose
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.screens.StringResources

class MultiselectFooterContent(
    private val enabled: Boolean,
    private val fragment: PelviRioListFragment
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the changed bits match and the composer allows skipping, nothing is emitted and the
        // previous content is kept.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val onRemoveSignoffs = PelviRioFragmentAction(fragment, 2)
            val buttonColor = ButtonColor.Red
            val removeSignoffsLabel = ButtonLabels(StringResources.stringResource(composer, 2131953121), StringResources.stringResource(composer, 2131951786))
            composer.compose { ButtonWithStringRes({ onRemoveSignoffs() }, textRes = 2131953238, iconRes = 2131230986, color = buttonColor, enabled = enabled, labels = removeSignoffsLabel) }
        }
    }
}
