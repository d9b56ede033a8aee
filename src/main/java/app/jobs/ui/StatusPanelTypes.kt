package app.jobs.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.paging.LocalizedText
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.JobStatus

/** One job item status in a status picker. */
typealias JobItemStatusDetails = JobItemStatus.Details

/** One job status in a status picker. */
typealias JobStatusDetails = JobStatus.Details

/** A row of a status section: a label and its value. */
typealias LabeledValue = ScheduleDataRow

val JobItemStatus.Details.name: String get() = statusName
val JobItemStatus.Details.id: Int get() = status.id
val JobStatus.Details.name: String get() = statusName
val JobStatus.Details.id: Int get() = status.id
val LabeledValue.label: String get() = leftText
val LabeledValue.value: LocalizedText get() = rightText

/** The text in the current composition. */
@Composable
internal fun LocalizedText.asString(): String = string(currentComposer)
