package com.alritor.crewtracksandroid.sync.validators

import app.sync.RemappedIdMap
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.sync.changes.Change
import io.realm.Realm
import io.realm.RealmObject
import app.util2.findFirstOrNull

/**
 * Check if model changes would make it a duplicate.
 * If so store the duplicate's id by model_name+model_id.
 */
class DuplicationValidator : SyncValidator() {
    /**
     * Returns true when the change would duplicate an existing model. The matching local ID is
     * stored in idMap under model_name concatenated with model_id, with no separator.
     */
    override fun validate(realm: Realm, change: Change, idMap: RemappedIdMap, expectDifferences: Boolean): Boolean {
        // Deletions cannot create duplicates; photos are not checked.
        if (change.is_delete || change.model_name == "Photo") return false

        val modelClass = getModelClass(change.model_name)

        if (modelClass != null) {
            // Inserts are deserialized from the change value, other changes are applied to a
            // detached copy of the stored model, so the stored row keeps its value until the
            // change itself is applied.
            val changedModel = if (change.is_insert) {
                (gson.fromJson(change.value, modelClass) as AlritorModel<*>).updateOfflineFields()
            } else {
                val query = realm.where(modelClass)
                query.equalTo("id", change.model_id)
                // The cast is non-null, so an update to a model missing from the realm throws
                // instead of returning.
                val server = realm.copyFromRealm(query.findFirstOrNull() as RealmObject) as AlritorModel<*>
                server.updateNoSync(change.model_name, change.attribute_name ?: "", change.value)
            }

            val duplicationQuery = changedModel.getDuplicationQuery(realm)

            if (duplicationQuery != null) {
                // On updates the model itself would match its own duplication query, so it is
                // excluded by ID.
                if (change.is_update) duplicationQuery.notEqualTo("id", change.model_id)

                val localNewModel = duplicationQuery.findFirst() as AlritorModel<*>?

                if (localNewModel != null) {
                    idMap.put(change.model_name + change.model_id, localNewModel.id)

                    val differences = changedModel.getDuplicationDifferences(localNewModel)
                    // Before throwing, the ID mapping is already stored, so it survives even when
                    // the caller must first apply the listed differences.
                    if (differences.isNotEmpty()) throw NeedsChangesException(differences)

                    return true
                }
            }
        } else return true

        return false
    }
}
