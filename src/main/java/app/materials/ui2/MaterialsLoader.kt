/*
 * Runs the existence check for the selected material code on the IO dispatcher, and skips it
 * entirely for a blank selection, so the flags keep their previous values.
 */
package app.materials.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaterialsLoader(
    private val selectionState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val hasMaterialsState: MutableState<Boolean>,
) {
    suspend fun load() {
        if (selectionState.value.isBlank()) return
        withContext(Dispatchers.IO) {
            MaterialExistenceCheck(loadingState, selectionState, hasMaterialsState).run()
        }
    }
}
