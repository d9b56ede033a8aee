// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.LifecycleOwner

/**
 * Stores the arguments for a composable body that also needs the lifecycle owner; caseIndex 0
 * draws the preview, and any other value draws the full camera content.
 */
class ComposeLifecycleLambda(
    private val state: CameraState,
    private val session: CameraSession?,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: AppCompatActivity,
    private val changedFlags: Int,
    private val caseIndex: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // The incoming changed value is ignored; the stored flags, with bit 0 set, are passed
            // on instead.
            0 -> CameraPreview(state, session, lifecycleOwner, activity, composer, updateChangedFlags(changedFlags or 1))
            else -> CameraContent(state, session, lifecycleOwner, activity, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
