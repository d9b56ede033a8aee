package app.geofence

import androidx.compose.runtime.MutableState

// The state setters that the compiled effects (DialogStateCoroutine, LocationRetryCoroutine) call:
// once the map's camera stops, the dialog's column scrolls again.

object GeofenceDialogKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setDialogVisible(state: MutableState<*>, value: Boolean) {
        (state as MutableState<Boolean>).value = value
    }
}

object DialogLayoutKt {
    @JvmStatic
    fun setDialogVisible(state: MutableState<*>, value: Boolean) = GeofenceDialogKt.setDialogVisible(state, value)
}
