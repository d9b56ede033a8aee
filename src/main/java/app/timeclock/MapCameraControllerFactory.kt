package app.timeclock

import app.maps.MapCameraController

/**
 * Builds a fresh controller when rememberSaveable has no saved state to restore from.
 */
class MapCameraControllerFactory : Function0<MapCameraController> {
    override fun invoke(): MapCameraController {
        return MapCameraController.invoke()
    }
}
