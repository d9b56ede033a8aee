package app.materials.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Checks on the IO dispatcher whether a material type with the entered code already exists
suspend fun loadMaterialTypesIfEmpty(
    showProgress: MutableState<Boolean>,
    exists: MutableState<Boolean>,
    code: MutableState<String>,
) {
    // Blank or whitespace-only codes skip the lookup, leaving exists and progress untouched.
    if (code.value.isBlank()) {
        return
    }

    // The query runs on the IO dispatcher, so the Realm instance is opened and closed on an IO
    // thread.
    withContext(Dispatchers.IO) {
        materialTypeQuery(
            showProgress = showProgress,
            codeState = code,
            materialTypeExistsState = exists,
        )
    }
}
