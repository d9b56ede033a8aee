/*
 * Customer is a Realm row whose constructor parameters are its stored fields, each with a default
 * so Kotlin also emits the no-argument constructor Realm needs. Its only logic of its own turns
 * the JSON text in location_coordinates into a Coordinates value, while persistence, sync and lock
 * checks go through the AlritorModel interface defaults.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.sync.changes.Change
import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import kotlin.reflect.KMutableProperty1

/**
 * Realm-persisted customer record. Every AlritorModel member below only delegates to the
 * interface defaults, so this class adds no behaviour of its own beyond parsing the coordinates.
 */
open class Customer(

    var code: String = "",
    var name: String = "",
    var address: String? = null,
    var location_coordinates: String? = null,
    var billing_address: String? = null,
    var billing_address_same_as_physical: Boolean = false,
    var description: String? = null,
    var organization_id: Int = 0,
    var active: Boolean = false

) : RealmObject(), AlritorModel<Customer> {
    /**
     * Kept outside the constructor, so a new Customer starts with id 0 whatever arguments are
     * passed.
     */
    override var id: Int = 0

    override val className: String
        get() = super.className

    // Parsed on each access from the JSON stored in location_coordinates
    val locationCoordinates: Coordinates?
        get() = location_coordinates?.let {
            // A new Gson is built on every read, and malformed JSON makes fromJson throw a
            // JsonSyntaxException out of this getter rather than yield null.
            Gson().fromJson(it, Coordinates::class.java)
        }

    override fun getDuplicationQuery(realm: Realm): RealmQuery<Customer>? {
        return super.getDuplicationQuery(realm)
    }

    override fun insert(realm: Realm): Customer {
        // The interface default returns a wider type, so this cast narrows it; if that call ever
        // returned another model type, this line would throw ClassCastException.
        return super.insert(realm) as Customer
    }

    override fun delete(realm: Realm) {
        super.delete(realm)
    }

    override fun cascadeDelete(realm: Realm) {
        super.cascadeDelete(realm)
    }

    /**
     * F ties newValue to the property's own type, so a mismatched value fails at compile time
     * rather than at write time.
     */
    override fun <F> update(realm: Realm, property: KMutableProperty1<Customer, F>, newValue: F): Customer {
        return super.update(realm, property, newValue)
    }

    override fun updateOfflineFields(): AlritorModel<Customer> {
        return super.updateOfflineFields()
    }

    override fun validateRelatedData(realm: Realm): Boolean {
        return super.validateRelatedData(realm)
    }

    override fun getDuplicationDifferences(other: Any): List<Change> {
        return super.getDuplicationDifferences(other)
    }

    override fun registerWithIdRemapHandler(): Customer {
        // Same narrowing cast as insert, letting callers keep working with a Customer.
        return super.registerWithIdRemapHandler() as Customer
    }

    override fun remapId(newId: Int) {
        super.remapId(newId)
    }

    override fun isScheduleLocked(userId: Int?): Boolean {
        return super.isScheduleLocked(userId)
    }

    override fun deleteNoSync(dismissNotice: Boolean) {
        super.deleteNoSync(dismissNotice)
    }

    override fun updateNoSync(field: String, oldValue: String, newValue: String): AlritorModel<out RealmObject> {
        return super.updateNoSync(field, oldValue, newValue)
    }
}
