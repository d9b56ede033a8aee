package com.alritor.crewtracksandroid.ui.job

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.paging.LocalizedText
import app.text.FormattedText
import app.jobs.ui.JobItemDataRow

/** The job item the row opens. */
val JobItemDataRow.phaseId: Int get() = jobItem.id

/** The row's title: the job item's display name. */
val JobItemDataRow.label: LocalizedText get() = FormattedText(jobItem.displayName)

/** The number on the row's badge: the job item's unit budget; null hides the badge. */
val JobItemDataRow.count: Double? get() = jobItem.unit_budget

/** The text in the current composition. */
@Composable
internal fun LocalizedText.asString(): String = string(currentComposer)
