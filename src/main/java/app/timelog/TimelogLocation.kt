package app.timelog

import android.location.Location
import app.photo.PhotoGpsHelper
import app.sync.ModelInstanceTracker
import com.alritor.crewtracksandroid.models.Timelog
import io.realm.Realm

/**
 * Stores a fix on the tracked timelog's clock-in or clock-out ([clockIn]) and on that punch's
 * photo, in a realm of its own; a null location stores nothing.
 */
fun updateTimelogLocation(location: Location?, tracker: ModelInstanceTracker<Timelog>, clockIn: Boolean) {
    if (location == null) return
    Realm.getDefaultInstance().use { realm -> PhotoGpsHelper.addLocationToModels(location, tracker, clockIn, realm) }
}
