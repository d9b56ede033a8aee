package app.jobs.ui

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.ui.job.JobItemDetailsFragment

// Re-runs the budget section with the captured arguments
fun JobItemDetailsTextLambda(
    fragment: JobItemDetailsFragment,
    label: String,
    estRevenue: Double,
    estCost: Double?,
    estMargin: Double,
    marginPercent: String?,
    synthetic: Boolean,
    canEdit: Boolean,
    ofData: Boolean
): @Composable () -> Unit = {
    fragment.BudgetDataSection(label, estRevenue, estCost, estMargin, marginPercent, synthetic, canEdit, ofData)
}
