/*
 * Checks updates against the local store. A non-update change gives false, while an update gives
 * true when its model class can't be resolved or no row of that class has the change's model_id as
 * id.
 */
package com.alritor.crewtracksandroid.sync.validators

import app.sync.RemappedIdMap
import com.alritor.crewtracksandroid.sync.changes.Change
import app.util2.isEmpty
import io.realm.Realm

class UpdateOfDeletedModelValidator: SyncValidator() {

    override fun validate(realm: Realm, change: Change, idMap: RemappedIdMap, syncInserts: Boolean): Boolean {
        if (change.change_type == null ||
                change.change_type != 'u') {
            return false
        }

        val modelClass = getModelClass(
                change.model_name) ?: return true

        return realm.where(modelClass)
                .equalTo("id", change.model_id)
                .isEmpty()
    }
}
