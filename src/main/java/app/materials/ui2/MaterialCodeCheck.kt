package app.materials.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaterialCodeCheck(
    private val code: MutableState<String>,
    private val checking: MutableState<Boolean>,
    private val existing: MutableState<Boolean>
) {
    /**
     * A blank code skips the lookup entirely, leaving checking and existing unchanged.
     */
    suspend fun check() {
        if (code.value.isBlank()) return
        // Runs the Realm query off the calling dispatcher, on the IO pool.
        withContext(Dispatchers.IO) {
            MaterialCodeLookup(checking, code, existing).lookup()
        }
    }
}
