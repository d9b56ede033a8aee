package app.geofence

import app.map.MapCameraController

class DefaultInvoker : () -> Unit {
    /**
     * Runs the map camera's default action with no arguments.
     */
    override fun invoke() = MapCameraController.defaultAction()
}
