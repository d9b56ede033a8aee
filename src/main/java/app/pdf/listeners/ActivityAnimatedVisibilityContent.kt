package app.pdf.listeners

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.camera.CameraState
import com.alritor.crewtracksandroid.activities.AlritorActivity
import theme.ThemeColors

class ActivityAnimatedVisibilityContent(
    private val activity: AlritorActivity,
    private val state: State<CameraState>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Wraps the activity content in the app theme colours inside the animated block.
        ThemeColors.wrap(w0.y_2.b(composer, 1664731507, ActivityContent(activity, state)), composer, 6)
    }
}
