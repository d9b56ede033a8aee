/*
 * Holds one timelog photo's file record with its employee name, time text and whether it is for
 * clock-in.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.FileRecord

data class TimelogPhotoData(val fileRecord : FileRecord,
                            val employeeName : String,
                            val time : String,
                            val forClockIn :  Boolean)
