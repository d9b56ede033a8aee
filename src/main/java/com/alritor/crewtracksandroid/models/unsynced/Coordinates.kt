/*
 * Holds a latitude and longitude pair, built directly or from an Android Location, and turns it
 * into a Maps LatLng, a distance in metres or short text.
 */
package com.alritor.crewtracksandroid.models.unsynced

import android.location.Location

import com.google.android.gms.maps.model.LatLng

import java.text.DecimalFormat

data class Coordinates(val latitude: Double, val longitude: Double) {

    constructor(location: Location) : this(location.latitude, location.longitude) {}

    fun distanceFrom(otherCoordinates: Coordinates): Double {
        val result = FloatArray(3)
        // distanceBetween writes the distance in metres to result[0]; the other slots, holding
        // bearings, are ignored.
        Location.distanceBetween(latitude, longitude, otherCoordinates.latitude, otherCoordinates.longitude, result)
        return result[0].toDouble()
    }

    fun toLatLng(): LatLng = LatLng(latitude, longitude)

    override fun toString(): String {
        // Always at least two and at most five decimals, so 45.1 prints as 45.10.
        val formatter = DecimalFormat("0.00###")
        return "(${formatter.format(latitude)}, ${formatter.format(longitude)})"
    }

}
