package app.geofence

import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

// The pieces the compiled location dialog (MapLocationContent) names.

/** Makes the map's camera state (kept through its saver). */
class CameraStateFactory : () -> CameraPositionState {
    override fun invoke() = CameraPositionState()
}

/** Once the camera stops, the column around the map scrolls again. */
class CameraMovingEffect(
    private val camera: CameraPositionState,
    private val scrollingEnabled: MutableState<*>,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (!camera.isMoving) (scrollingEnabled as MutableState<Boolean>).value = true
    }
}
