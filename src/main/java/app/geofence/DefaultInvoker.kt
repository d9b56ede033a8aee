package app.geofence

import com.google.maps.android.compose.CameraPositionState as MapCameraController

class DefaultInvoker : () -> MapCameraController {
    /**
     * Makes a map camera state at its default position.
     */
    override fun invoke() = MapCameraController.invoke()
}
