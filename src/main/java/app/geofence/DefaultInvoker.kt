package app.geofence

import com.google.maps.android.compose.CameraPositionState as MapCameraController

class DefaultInvoker : () -> Unit {
    /**
     * Runs the map camera's default action with no arguments.
     */
    override fun invoke() = MapCameraController.invoke()
}
