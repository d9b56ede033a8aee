/*
 * Pairs a plain left-hand string with a localized right-hand text.
 */
package app.jobs.ui

import app.paging.LocalizedText

data class ScheduleDataRow(
    val leftText: String,
    val rightText: LocalizedText
)
