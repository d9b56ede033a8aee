/*
 * Checks inserted records against their related data. A non-insert change gives false, while an
 * insert gives true when its model class can't be resolved or its parsed model's
 * validateRelatedData returns false.
 */
package com.alritor.crewtracksandroid.sync.validators

import app.sync.RemappedIdMap
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.sync.changes.Change
import io.realm.Realm

class ScheduleRelatedDataValidator: SyncValidator() {

    override fun validate(realm: Realm, change: Change, idMap: RemappedIdMap, syncInserts: Boolean): Boolean {
        if (change.change_type == null ||
                change.change_type != 'i') {
            return false
        }

        val modelClass = getModelClass(change.model_name) ?: return true
        val model = gson.fromJson(
                change.value, modelClass) as AlritorModel<*>

        return !model.validateRelatedData(realm)
    }
}
