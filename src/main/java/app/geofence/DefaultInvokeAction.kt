package app.geofence

import com.google.maps.android.compose.CameraPositionState

/**
 * Helper class for invoking the map camera controller with its default argument
 */
internal class DefaultInvokeAction : () -> Any? {
    /**
     * Returns the shared controller from instance().
     */
    override fun invoke(): Any? {
        return CameraPositionState.invoke()
    }
}
