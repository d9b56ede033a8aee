package app.pelvirio

import com.alritor.crewtracksandroid.models.Job

// A job with its signed and unsigned report counts and whether its fields are editable
data class PelviRioJobDataRow(
        val job: Job,
        val numSignedReports: Int,
        val numUnsignedReports: Int,
        val fieldEditable: Boolean
)
