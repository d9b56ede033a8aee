package com.alritor.crewtracksandroid.sync.validators

import app.sync.RemappedIdMap
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.sync.changes.Change
import io.realm.Realm
import app.util2.findFirstOrNull

/**
 * Prevent changes from being delivered to schedule-locked models.
 */
class ScheduleLockedValidator : SyncValidator() {
    /**
     * Returns true to reject. Unknown model names are rejected. A change to a model that is not
     * stored locally is accepted.
     */
    override fun validate(realm: Realm, change: Change, idMap: RemappedIdMap, expectDifferences: Boolean): Boolean {
        val modelClass = getModelClass(change.model_name)

        if (modelClass != null) {
            // Inserts are checked on the deserialized model, all other changes on the stored model.
            val changedModel = when {
                change.is_insert -> gson.fromJson(change.value, modelClass) as AlritorModel<*>

                else -> {
                    val query = realm.where(modelClass)
                    query.equalTo("id", change.model_id)
                    query.findFirstOrNull() as AlritorModel<*>?
                }
            }

            // The lock is judged for the user who made the change, so the same model can be locked
            // for one user and not another.
            return changedModel?.isScheduleLocked(change.user_id) ?: false
        }

        return true
    }
}
