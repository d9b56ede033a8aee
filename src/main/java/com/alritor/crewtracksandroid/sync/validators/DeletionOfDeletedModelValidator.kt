package com.alritor.crewtracksandroid.sync.validators

import app.sync.RemappedIdMap
import com.alritor.crewtracksandroid.sync.changes.Change
import io.realm.Realm
import app.util2.hasResult

/**
 * Reject deletes of models that have already been deleted.
 * The check is based on the ID only.
 */
class DeletionOfDeletedModelValidator : SyncValidator() {
    /**
     * Returns true to reject. A delete passes only when a stored model with that ID exists, and
     * unknown model names are always rejected.
     */
    override fun validate(realm: Realm, change: Change, idMap: RemappedIdMap, expectDifferences: Boolean): Boolean {
        if (change.is_delete) {
            val modelClass = getModelClass(change.model_name)

            if (modelClass != null) {
                val query = realm.where(modelClass)
                query.equalTo("id", change.model_id)

                return !query.hasResult()
            } else return true
        }

        // Inserts and updates are never judged here.
        return false
    }
}
