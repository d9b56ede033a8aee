package com.alritor.crewtracksandroid.models.unsynced

import android.location.Location

import io.realm.RealmObject

open class DeviceLocation(
        open var user_id: Int = 0,
        open var device_id: Int = 0,
        location: Location? = null,
        open var event: String? = null,
        open var datetime: String = ""
) : RealmObject() {

    /**
     * Without a location, latitude, longitude and accuracy all default to 0.0.
     */
    open var latitude: Double = location?.latitude ?: 0.0

    open var longitude: Double = location?.longitude ?: 0.0

    /**
     * Location.accuracy is a Float, widened here to Double.
     */
    open var accuracy: Double = (location?.accuracy ?: 0).toDouble()

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$user_id`(): Int = user_id
    open fun `realmSet$user_id`(value: Int) { user_id = value }
    open fun `realmGet$device_id`(): Int = device_id
    open fun `realmSet$device_id`(value: Int) { device_id = value }
    open fun `realmGet$event`(): String? = event
    open fun `realmSet$event`(value: String?) { event = value }
    open fun `realmGet$datetime`(): String = datetime
    open fun `realmSet$datetime`(value: String) { datetime = value }
    open fun `realmGet$latitude`(): Double = latitude
    open fun `realmSet$latitude`(value: Double) { latitude = value }
    open fun `realmGet$longitude`(): Double = longitude
    open fun `realmSet$longitude`(value: Double) { longitude = value }
    open fun `realmGet$accuracy`(): Double = accuracy
    open fun `realmSet$accuracy`(value: Double) { accuracy = value }
}
