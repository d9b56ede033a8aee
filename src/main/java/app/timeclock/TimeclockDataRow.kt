/*
 * One timeclock list row: a user, an optional timelog, an active photo, all of the user's photos
 * and a lunch flag, selectable through MultiselectItem. The var isSelected is a constructor
 * property, so it takes part in equals and hashCode.
 */
package app.timeclock

import app.multiselect.MultiselectItem
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User

data class TimeclockDataRow(
    override val multiselectId: Int,
    override var isSelected: Boolean,
    val user: User,
    val timelog: Timelog?,
    val activePhoto: FileRecord?,
    val userPhotos: List<FileRecord>,
    val lunchInProgress: Boolean,
) : MultiselectItem
