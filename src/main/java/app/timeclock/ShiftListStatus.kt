package app.timeclock

/** The shift list's state: whether a mass change is being written. */
data class ShiftListStatus(val isUpdating: Boolean = false)
