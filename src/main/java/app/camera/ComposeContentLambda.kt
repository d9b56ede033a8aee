// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Holds the arguments of one camera screen section so it can be passed as a restartable composable
 * body. caseIndex picks the section, and any value from 3 upward draws the action bar.
 */
class ComposeContentLambda(
    private val state: CameraState,
    private val session: CameraSession?,
    private val activity: AppCompatActivity,
    private val changedFlags: Int,
    private val caseIndex: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // Bit 0 is set on the stored flags, which Compose reads as forcing the call to
            // recompose.
            0 -> CameraHeader(state, session, activity, composer, updateChangedFlags(changedFlags or 1))
            1 -> CameraFooter(state, session, activity, composer, updateChangedFlags(changedFlags or 1))
            2 -> CameraMessageBar(state, session, activity, composer, updateChangedFlags(changedFlags or 1))
            else -> CameraActionBar(state, session, activity, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
