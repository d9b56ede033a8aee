package app.materials.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MaterialCodeCheck(
    private val code: MutableState<String>,
    private val checking: MutableState<Boolean>,
    private val existing: MutableState<Boolean>
) {
    /**
     * Each edit builds a new check, so the lock is shared: a newer check waits for an older lookup
     * to end and publishes last.
     */
    private companion object {
        val lookupLock = Mutex()
    }

    /**
     * A blank code skips the lookup entirely, leaving checking and existing unchanged.
     */
    suspend fun check() {
        if (code.value.isBlank()) return
        // Runs the Realm query off the calling dispatcher, on the IO pool.
        lookupLock.withLock {
            withContext(Dispatchers.IO) {
                MaterialCodeLookup(checking, code, existing).lookup()
            }
        }
    }
}
