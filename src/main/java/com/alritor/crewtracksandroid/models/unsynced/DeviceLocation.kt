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
}
