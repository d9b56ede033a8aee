/*
 * Reflection-driven default behaviour for Realm model classes: local insert, update and delete
 * write to Realm and record Insert, Update or Delete changes with the Synchronizer, while the
 * NoSync variants change data without recording anything. Annotations steer the reflection: Unique
 * properties form duplicate queries, ExcludeFromDiff hides properties from diffs, ReadOnly blocks
 * local writes, and ForeignKey and CrossOrg shape the foreign-key map. New objects get a negative
 * temporary id on insert and are registered in ModelInstanceRegistry under class name plus id
 * until remapId assigns another. validateRelatedData, cascadeDelete and updateOfflineFields are
 * hooks with empty defaults that implementers may override.
 */
package com.alritor.crewtracksandroid.models.util

import app.sync.ModelInstanceRegistry
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.annotations.CrossOrg
import com.alritor.crewtracksandroid.models.annotations.ForeignKey
import com.alritor.crewtracksandroid.models.annotations.ReadOnly
import com.alritor.crewtracksandroid.models.annotations.Unique
import com.alritor.crewtracksandroid.sync.changes.DeleteChange
import com.alritor.crewtracksandroid.sync.changes.InsertChange
import com.alritor.crewtracksandroid.sync.changes.UpdateChange
import com.alritor.crewtracksandroid.models.annotations.ExcludeFromDiff
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import app.realm.ensureValid
import app.realm.equalTo
import app.util2.findFirstOrNull
import serialization.GsonFactory
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.superclasses
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaGetter

interface AlritorModel<T : RealmObject> {

    /**
     * Adds an equality condition for each Unique property's current value on this object, so the
     * query matches stored rows sharing all of those values.
     */
    fun getDuplicationQuery(realm: Realm): RealmQuery<T>? {
        @Suppress("UNCHECKED_CAST")
        val query = realm.where((this as T).javaClass)

        var queryCount = 0
        this::class.memberProperties.forEach { property ->
            if (property.annotations.any { it is Unique }) {
                query.equalTo(property.name, property.javaGetter?.invoke(this))
                queryCount++
            }
        }

        // A null result means the class has no Unique property, which callers can tell apart from
        // a query with no conditions that would match every row.
        return when (queryCount) {
            0 -> null
            else -> query
        }
    }

    /**
     * Compares the fields of this object against fields of
     * newModel. Returns a List of Update changes that
     * represent the movement from this object to the arg one.
     *
     * Throws IllegalArgumentException if the newModel does
     * not extend RealmObject.
     */
    fun getDuplicationDifferences(newModel: Any): List<com.alritor.crewtracksandroid.sync.changes.Change> {
        if (newModel !is RealmObject) throw IllegalArgumentException("Tried to pass a ${newModel::class.simpleName} into ${className}.getDuplicationDifferences()")
        val changes = ArrayList<com.alritor.crewtracksandroid.sync.changes.Change>()
        val gson = GsonFactory.buildGson()

        this::class.memberProperties.forEach { property ->
            when {
                property.annotations.any { it is Unique } -> return@forEach // bypass Unique field checking
                property.annotations.any { it is ExcludeFromDiff } -> return@forEach // bypass excluded field checking
                // Properties without a backing Java field, such as computed getters, are never
                // compared, so only stored state produces changes.
                property.javaField == null -> return@forEach
                property.name == "id" -> return@forEach
                // Values are compared with equals on the getter results and serialized with Gson,
                // new value first and old second, the same order update() uses; for example a name
                // of "A" here and "B" on newModel yields new "\"B\"" and old "\"A\"" under this
                // object's id.
                property.javaGetter?.invoke(this) != property.javaGetter?.invoke(newModel) -> {
                    changes.add(UpdateChange(
                            className,
                            id,
                            property.name,
                            gson.toJson(property.getter.call(newModel)),
                            gson.toJson(property.getter.call(this))
                    ))
                }
            }
        }

        return changes
    }

    fun validateRelatedData(realm: Realm): Boolean {
        return true
    }

    /**
     * Sets the named mutable property from JSON decoded to the backing field's Java type,
     * recording no change; a missing property or bad JSON is printed and swallowed, and this is
     * returned either way.
     */
    fun updateNoSync(trueModelName: String, attribute: String, value: String): AlritorModel<out RealmObject> {
        try {
            val field = this::class.memberProperties.find { it.name == attribute } as? KMutableProperty<*>
                    ?: throw NoSuchFieldException("Couldn't find mutable property $attribute on $className")
            field.setter.call(this, GsonFactory.buildGson().fromJson(value, field.javaField?.type))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return this
    }

    /**
     * Managed instances are Realm proxy subclasses whose names end in RealmProxy, so the first
     * superclass's name is used to get the model name.
     */
    val className: String
        get() {
            val simpleName = this::class.simpleName
            return (if (simpleName != null && simpleName.endsWith("RealmProxy")) {
                this::class.superclasses[0].simpleName
            } else simpleName) ?: "<anonymous>"
        }

    /** triggered when manually inserting new local data from any place in the app. **/
    fun insert(realm: Realm): T {
        // An id of 0 marks an object that has never been inserted.
        if (this.id != 0) throw IllegalStateException("This object has already been inserted, or its ID was foolishly tampered with")
        if (this::class.annotations.any { it is ReadOnly }) throw IllegalStateException("Tried to insert readonly model $className")

        // For example no stored rows gives min null, 0 - 1 = -1, so -1; a lowest stored id of -3
        // gives -4; a lowest stored id of 5 gives 4, and minOf forces -1.
        @Suppress("UNCHECKED_CAST")
        val castThis = this as T
        // temporary ids are negative and count down from the lowest stored one
        id = minOf(-1, (realm.where(castThis.javaClass).min("id")?.toInt() ?: 0) - 1)

        // Offline additions
        updateOfflineFields()

        // Opens and commits a transaction only when the caller has none open, so insert works both
        // inside and outside an existing transaction.
        val transactionMade = !realm.isInTransaction
        if (transactionMade) {
            realm.beginTransaction()
        }
        realm.insert(castThis)
        if (transactionMade) {
            realm.commitTransaction()
        }
        // Registration uses the negative id just assigned, so the registry key matches the id
        // carried by the InsertChange below.
        registerWithIdRemapHandler()

        // add the change to the changeLog after inserting the object.
        val jsonModel = GsonFactory.buildGson().toJson(this)
        Synchronizer.addLocalChange(InsertChange(className, jsonModel, id))
        return castThis
    }

    /** triggered when manually updating new local data from any place in the app. **/
    fun <F> update(realm: Realm, field: KMutableProperty1<T, F>, newValue: F): T {
        if (field.name == "id") throw IllegalArgumentException("Model IDs should not be manually updated")
        if (this::class.annotations.any { it is ReadOnly }) throw IllegalStateException("Tried to update readonly model $className")

        @Suppress("UNCHECKED_CAST")
        val castThis = this as T
        // The old value is read before the setter runs so the change can carry both sides.
        val oldValue = field.get(castThis)
        // don't record any changes if there really are none.
        if (oldValue == newValue) {
            return castThis
        }

        val gson = GsonFactory.buildGson()
        // The new value is set before updateOfflineFields runs, so that hook sees it.
        field.set(castThis, newValue)

        // Offline additions
        updateOfflineFields()
        // No transaction is opened here, so the caller must already hold a Realm write
        // transaction.
        realm.insertOrUpdate(this as RealmModel)

        Synchronizer.addLocalChange(UpdateChange(
                className,
                id,
                field.name,
                gson.toJson(newValue),
                gson.toJson(oldValue)
        ))

        return castThis
    }

    /**
     * Runs the cascade hook before the delete and records no change; it uses the object's own
     * realm, so the object must be managed.
     */
    fun deleteNoSync(cascade: Boolean) {
        if (cascade) cascadeDelete((this as RealmObject).realm)
        (this as RealmObject).deleteFromRealm()
    }

    fun delete(realm: Realm) {
        if (this::class.annotations.any { it is ReadOnly }) throw IllegalStateException("Tried to delete readonly model $className")
        @Suppress("UNCHECKED_CAST")
        val castThis = this as T
        // if it's not managed, get the managed equivalent & retrieve a copy of the object from Realm before managing.
        val (managedThis, copyOfThis) = if (castThis.isManaged) {
            // The unmanaged copy is taken before deletion because a deleted managed object can no
            // longer be read for serialization.
            castThis to realm.copyFromRealm(castThis)
        } else {
            // An unmanaged object is resolved by id; when no stored row exists, nothing is deleted
            // and no change is recorded.
            realm.where(castThis.javaClass).apply { equalTo("id", id) }.findFirst() to castThis
        }

        // The change is recorded before deleteFromRealm, which needs a write transaction held by
        // the caller.
        if (managedThis != null) {
            Synchronizer.addLocalChange(DeleteChange(
                    className,
                    id,
                    GsonFactory.buildGson().toJson(copyOfThis)
            ))

            managedThis.deleteFromRealm()
        }
    }

    fun cascadeDelete(realm: Realm) {

    }

    fun updateOfflineFields(): AlritorModel<T> {
        return this
    }

    /**
     * Returns false unless the model has a schedule_id property holding a non-null Int; a missing
     * Schedule row throws RealmObjectMissingException.
     */
    fun isScheduleLocked(userId: Int?): Boolean {
        val maybeProperty = this::class.memberProperties.find { property -> property.name == "schedule_id" }
        val maybeScheduleId = maybeProperty?.javaGetter?.invoke(this)

        if (maybeScheduleId is Int) {
            val realm = Realm.getDefaultInstance()
            try {
                val schedule = realm.where(Schedule::class.java).equalTo("id", maybeScheduleId).findFirstOrNull()
                        ?: throw RealmObjectMissingException(Schedule::class.java, "id #$maybeScheduleId")
                schedule.ensureValid()

                // The default Realm is closed only after the lock check reads the schedule. If the
                // lookup throws, the instance is still closed.
                return schedule.isScheduleLocked(userId)
            } finally {
                realm.close()
            }
        }

        return false
    }

    /**
     * temp client-set ids are considered negative & get overwritten
     * by the actual id returned from the server.
     **/
    fun remapId(newId: Int) {
        // Only the in-memory id changes; neither Realm nor ModelInstanceRegistry is touched here.
        id = newId
    }

    /**
     * Only negative ids are registered, under a key such as "Schedule-4"; weak references let
     * instances be garbage-collected, and locking the registry keeps the list creation below from
     * racing.
     */
    fun registerWithIdRemapHandler(): T {
        synchronized(ModelInstanceRegistry) {
            @Suppress("UNCHECKED_CAST")
            if (id < 0) {
                ModelInstanceRegistry.modelRefs["$className$id"]?.add(WeakReference(this as AlritorModel<T>)) ?: kotlin.run {
                    ModelInstanceRegistry.modelRefs["$className$id"] = ArrayList<WeakReference<out AlritorModel<*>>>().apply {
                        add(WeakReference(this@AlritorModel as AlritorModel<T>))
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        return this as T
    }

    /**
     * 0 means never inserted and negative means a temporary client-side id.
     */
    var id: Int

    companion object {
        /**
         * Resolves a simple model name inside the models package; an unknown name throws
         * ClassNotFoundException.
         */
        fun getClassForName(modelName: String): Class<out RealmObject> =
                Class.forName("com.alritor.crewtracksandroid.models." + modelName) as Class<out RealmObject>

        /**
         * Maps each ForeignKey property's name to the annotation's target class; properties
         * without ForeignKey are never included.
         */
        fun getForeignKeyClassMap(clazz: KClass<*>, forServerValidation: Boolean = false): Map<String, Class<out RealmObject>> {
            val foreignKeyMap = HashMap<String, Class<out RealmObject>>()

            clazz.memberProperties.forEach { property ->
                // don't include @Keys with CrossOrgs for server validation
                val maybeAnnotation = property.annotations.find { it is ForeignKey } as? ForeignKey
                // With forServerValidation set, keys marked onlyValidateLocal and properties
                // annotated CrossOrg are left out; otherwise every ForeignKey property is kept.
                if (!forServerValidation || (maybeAnnotation?.let { when {
                    it.onlyValidateLocal -> false
                    else -> true
                } } ?: true) && property.annotations.none { it is CrossOrg }) {
                    maybeAnnotation?.let {
                        foreignKeyMap.put(property.name, it.other.java)
                    }
                }
            }

            return foreignKeyMap
        }
    }
}
