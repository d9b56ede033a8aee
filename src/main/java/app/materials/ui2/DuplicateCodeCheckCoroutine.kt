/*
 * Runs as a coroutine body. It raises checkingState, asks Realm whether any MaterialType has the
 * trimmed entered code, writes that answer to duplicateState, and then lowers checkingState.
 * ValidateCodeCoroutine runs it on the IO dispatcher.
 */
package app.materials.ui2

import androidx.compose.runtime.MutableState
import app.realm.isNotEmpty
import com.alritor.crewtracksandroid.models.MaterialType
import io.realm.Case
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope

// Checks whether a material type with the entered code (case-insensitive) already exists
class DuplicateCodeCheckCoroutine(
    private val checkingState: MutableState<Boolean>,
    private val codeState: MutableState<String>,
    private val duplicateState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        checkingState.value = true
        val realm: Realm = Realm.getDefaultInstance()
        val query = realm.where(MaterialType::class.java)
        query.equalTo("code", codeState.value.trim(), Case.INSENSITIVE)
        val result = query.isNotEmpty()
        duplicateState.value = result
        // The checking flag is cleared only after the result is written.
        checkingState.value = false
        realm.close()
    }
}
