/*
 * Gives two status detail types and schedule rows shared property names, and resolves localized
 * text inside composition.
 */
package app.jobs.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.paging.LocalizedText
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.JobStatus

/**
 * Both Details types expose name and id, so panel code can treat job and job item statuses alike.
 */
val JobItemStatus.Details.name: String get() = statusName
val JobItemStatus.Details.id: Int get() = status.id
val JobStatus.Details.name: String get() = statusName
val JobStatus.Details.id: Int get() = status.id
/**
 * A schedule row's left text becomes its label and its right text its value.
 */
val ScheduleDataRow.label: String get() = leftText
val ScheduleDataRow.value: LocalizedText get() = rightText

/** The text in the current composition. */
@Composable
internal fun LocalizedText.asString(): String = string(currentComposer)
