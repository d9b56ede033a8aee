package app.geofence

/** What a geofence error layout's close icon and OK button dismiss: the dialog showing it. */
typealias DismissHandler = OutsideGeofenceError
