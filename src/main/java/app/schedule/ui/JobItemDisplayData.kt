package app.schedule.ui

import com.alritor.crewtracksandroid.models.Phase

/**
 * Display view of one job phase; the Phase model is kept for actions on it.
 */
data class JobItemDisplayData(
    val model: Phase,
    val code: String,
    val name: String,
    val status: String?,
    val description: String?,
    val canViewBudgets: Boolean,
) {
    /** The line under the job item's name. */
    val details: String get() = code
}
