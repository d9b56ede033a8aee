/*
 * Holds the timelog, username, two second counts and photos for one shift details item; the
 * actions read the timelog and username, and the note callback reads the photos.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.Timelog

data class ShiftDetailsItemData(
    val timelog: Timelog,
    val timelogUsername: String,
    val finalNumSeconds: Int,
    val lunchSeconds: Int,
    val timelogPhotos: List<TimelogPhotoData>,
)
