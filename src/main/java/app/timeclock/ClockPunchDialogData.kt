/*
 * Carries one employee's punch details; shift and lunch seconds come from callbacks evaluated on
 * each call.
 */
package app.timeclock

data class ClockPunchDialogData(
    val employeeName: String,
    val employeePhotoFsKey: String?,
    @JvmField val clockInTime: Int?,
    @JvmField val clockOutTime: Int?,
    @JvmField val lunchStartTime: Int?,
    val lunchDuration: Int?,
    val getShiftSeconds : () -> Int,
    val getLunchSeconds : () -> Int
)
