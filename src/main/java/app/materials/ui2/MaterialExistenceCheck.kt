/*
 * Looks up whether any Material's code equals the selected string and writes the yes or no answer
 * into hasMaterialsState, holding loadingState true while the query runs.
 */
package app.materials.ui2

import androidx.compose.runtime.MutableState
import app.realm.equalTo
import com.alritor.crewtracksandroid.models.Material
import io.realm.Realm

class MaterialExistenceCheck(
    private val loadingState: MutableState<Boolean>,
    private val selectionState: MutableState<String>,
    private val hasMaterialsState: MutableState<Boolean>,
) {
    fun run() {
        loadingState.value = true
        val realm = Realm.getDefaultInstance()!!
        // Only existence is needed, so findFirst stops at the first match.
        val result = realm.where(Material::class.java)
            .equalTo(MaterialCodeProperty, selectionState.value)
            .findFirst() != null
        hasMaterialsState.value = result
        loadingState.value = false
        realm.close()
    }
}
