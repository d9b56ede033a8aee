package app.pdf.listeners

import java.util.Date

/**
 * A photo chosen for a form's photo field: its file, and what FileRecord.createFromFile records with
 * it (location, location accuracy, whether it was taken in the app, and when it was added).
 */
data class FileInfo(
    val path: String,
    val uploadError: String? = null,
    val location: Double? = null,
    val submissionRemovedImage: Boolean? = null,
    val submissionImageAddedAt: Date? = null,
)
