package app.ui.compose2

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

/**
 * Clamps the camera zoom to 16 at most once, using zoomRequested as a one-shot latch shared across
 * runs.
 */
class ZoomCameraCoroutine(
    private val cameraState: CameraPositionState,
    private val zoomRequested: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val c = cameraState
        // Limit the zoom to 16 once, the first time the camera is closer than that
        if (c.position.zoom > 16.0f && !zoomRequested.value) {
            // The flag is set before the move, so a later run sees it and leaves any zoom the user
            // picks afterwards alone.
            zoomRequested.value = true
            c.move(CameraUpdateFactory.zoomTo(16.0f))
        }
    }
}
