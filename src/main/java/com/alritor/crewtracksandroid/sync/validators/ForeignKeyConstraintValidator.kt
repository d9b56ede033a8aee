package com.alritor.crewtracksandroid.sync.validators

import app.sync.RemappedIdMap
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.sync.changes.Change
import io.realm.Realm
import app.util2.hasResult
import serialization.GsonFactory
import app.analytics.ErrorReporter
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaGetter

/**
 * We reject changes that set IDs to non-existent models.
 * TODO: only check those fields that have actually changed.
 */
class ForeignKeyConstraintValidator : SyncValidator() {
    /**
     * Returns true to reject. An update is checked only when it sets a foreign-key attribute;
     * other updates and deletes pass.
     */
    override fun validate(realm: Realm, change: Change, idMap: RemappedIdMap, expectDifferences: Boolean): Boolean {
        if (!change.is_delete) {
            val modelClass = getModelClass(change.model_name)

            if (modelClass != null) {

                val foreignKeys = AlritorModel.getForeignKeyClassMap(modelClass.kotlin, expectDifferences)
                val gson = GsonFactory.buildGson()

                val changedModel = if (change.is_insert) {
                    gson.fromJson(change.value, modelClass) as AlritorModel<*>
                } else if (change.is_update) {
                    val attributeName = change.attribute_name

                    // Attributes that are not foreign keys, including a null attribute name, are
                    // not checked.
                    val checkedModelClass = foreignKeys[attributeName] ?: return false

                    val query = realm.where(checkedModelClass)

                    // A value that is not an integer, such as an empty or null-like string, lets
                    // the update pass unchecked.
                    val attributeId = change.value.toIntOrNull()

                    if (attributeId != null) {
                        query.equalTo("id", attributeId)
                        // The check rejects when no model with that ID exists, matching the
                        // insert check below.
                        return !query.hasResult()
                    }
                    return false
                } else return false

                // For inserts this rejects as soon as any single foreign key points at a non-existent
                // row; keys that are null are skipped.
                for ((foreignKeyName, checkedModelClass) in foreignKeys) {
                    val property = (changedModel::class.memberProperties.find { it.name == foreignKeyName }) as? KMutableProperty<*>

                    if (property != null) {
                        val attributeId = property.javaGetter?.invoke(changedModel) as Int?

                        if (attributeId != null) {
                            val query = realm.where(checkedModelClass)
                            query.equalTo("id", attributeId)
                            if (!query.hasResult()) return true
                        }
                    } else {
                        // A foreign key name without a matching mutable property is reported and
                        // the change is rejected, not ignored.
                        ErrorReporter.reportException(ForeignKeyConstraintValidator::class.simpleName, NoSuchFieldException("Couldn't find '$foreignKeyName' on ${changedModel::class.simpleName ?: "???"}"))
                        return true
                    }
                }
            } else return true
        }

        return false
    }
}
