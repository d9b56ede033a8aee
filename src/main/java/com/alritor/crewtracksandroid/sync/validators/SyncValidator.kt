/*
 * Base for sync change validators, each answering validate for one Change against the local Realm.
 * The companion maps a change's model name to a Realm class and builds the seven validators in a
 * fixed order.
 */
package com.alritor.crewtracksandroid.sync.validators

import app.sync.RemappedIdMap
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.sync.changes.Change
import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmObject
import app.analytics.ErrorReporter
import serialization.GsonFactory
import java.util.ArrayList

abstract class SyncValidator {

    /**
     * Each validator instance builds its own Gson from GsonFactory, which subclasses use to parse
     * a change's JSON value.
     */
    val gson: Gson = GsonFactory.buildGson()

    @Throws(NeedsChangesException::class)
    abstract fun validate(realm: Realm, change: Change, idMap: RemappedIdMap, syncInserts: Boolean): Boolean

    companion object {

        /**
         * An unknown name is reported through ErrorReporter and returned as null, which the shown
         * validators turn into a true result.
         */
        fun getModelClass(modelName: String): Class<out RealmObject>? {
            return try {
                AlritorModel.getClassForName(modelName)
            } catch (exception: ClassNotFoundException) {
                ErrorReporter.reportException("SyncValidator", exception)
                null
            }

        }

        fun createValidators(): ArrayList<SyncValidator> {
            return arrayListOf(
                    UpdateOfDeletedModelValidator(),
                    DeletionOfDeletedModelValidator(),
                    ForeignKeyConstraintValidator(),
                    ScheduleLockedValidator(),
                    ScheduleRelatedDataValidator(),
                    DuplicationValidator(),
                    InactiveTypesValidator())
        }
    }
}
