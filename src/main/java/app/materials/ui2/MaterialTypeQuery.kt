/*
 * Checks whether any stored MaterialType has the code held in codeState and writes the Boolean
 * answer into materialTypeExistsState. It sets showProgress to true before the query and back to
 * false afterwards.
 */
package app.materials.ui2

import androidx.compose.runtime.MutableState
import app.realm.equalTo
import app.realm.isNotEmpty
import com.alritor.crewtracksandroid.models.MaterialType
import io.realm.Realm

suspend fun materialTypeQuery(
    showProgress: MutableState<Boolean>,
    codeState: MutableState<String>,
    materialTypeExistsState: MutableState<Boolean>,
) {
    showProgress.value = true

    val realm: Realm = Realm.getDefaultInstance()

    val exists = realm.where(MaterialType::class.java).equalTo(MaterialTypeCodeProperty.codeProperty, codeState.value).isNotEmpty()

    materialTypeExistsState.value = exists
    showProgress.value = false

    // The Realm instance opened above is closed only after both state writes.
    realm.close()
}
