package app.pdf.listeners

import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import compose.compose
import app.camera.CameraState
import com.alritor.crewtracksandroid.activities.AlritorActivity

class ActivityComposeContent(
    private val activity: AlritorActivity,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The camera slides up from the bottom edge. Collecting the camera state as State makes a change to open trigger recomposition.
            // Visibility follows the camera state's open flag, with the content sliding in and out
            // vertically.
            composer.compose {
                val state: State<CameraState> = activity.viewModel().cameraSession.stateFlow.collectAsState()
                AnimatedVisibility(
                    visible = state.value.open,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it }),
                ) {
                    ActivityAnimatedVisibilityContent(activity, state).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
