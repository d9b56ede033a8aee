/*
 * Looks up the entered code on the calling thread and stores the result in existing, keeping
 * checking true while the query runs.
 */
package app.materials.ui2

import androidx.compose.runtime.MutableState
import app.realm.isNotEmpty
import com.alritor.crewtracksandroid.models.Material
import io.realm.Case
import io.realm.Realm
import io.realm.kotlin.where

class MaterialCodeLookup(
    private val checking: MutableState<Boolean>,
    private val code: MutableState<String>,
    private val existing: MutableState<Boolean>
) {
    fun lookup() {
        checking.value = true
        val realm = Realm.getDefaultInstance()
        // The query trims the code and ignores case, so " abc " and "ABC" both match a stored
        // "abc".
        realm!!.where<Material>()
            .equalTo("code", code.value.trim(), Case.INSENSITIVE)
            .isNotEmpty().let { existing.value = it }
        checking.value = false
        realm.close()
    }
}
