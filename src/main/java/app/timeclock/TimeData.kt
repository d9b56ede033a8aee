/*
 * Holds one timelog's total time and lunch time, both in seconds.
 */
package app.timeclock

data class TimeData(val totalTime: Int, val lunchTime: Int)
