package app.timeclock

/** A new list of the photos with the clock-in photos first, each group in its original order. */
fun List<TimelogPhotoData>.sortedCopy(): List<TimelogPhotoData> = sortedBy { !it.forClockIn }
