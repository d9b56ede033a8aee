package app.geofence

import androidx.compose.runtime.MutableState

/** The explanation typed into the outside-geofence dialog (FieldEditorContent). */
fun readDialogText(state: MutableState<String>): String = state.value
