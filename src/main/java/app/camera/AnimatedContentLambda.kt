package app.camera

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AnimatedContentLambda(val callbacks: CameraSession, val activity: androidx.appcompat.app.AppCompatActivity) {
    @Composable operator fun invoke(scope: AnimatedContentScope, state: CameraState) {
        // A present preview bitmap shows the captured image; until one exists an empty box
        // fills the screen instead.
        if (state.previewBitmap != null)
            BitmapPreview(state, state.previewBitmap, callbacks, activity)
        else Box(Modifier.fillMaxSize())
    }
}
