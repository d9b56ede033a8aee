package app.geofence

/** Where the search for the device's location stands while a geofence dialog is open. */
enum class UserLocationState {
    Retrieving,
    Found,
    Unknown,
}
