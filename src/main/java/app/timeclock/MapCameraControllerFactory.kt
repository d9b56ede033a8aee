package app.timeclock

import com.google.maps.android.compose.CameraPositionState as MapCameraController

/**
 * Builds a fresh controller when rememberSaveable has no saved state to restore from.
 */
class MapCameraControllerFactory : Function0<MapCameraController> {
    override fun invoke(): MapCameraController {
        return MapCameraController.invoke()
    }
}
