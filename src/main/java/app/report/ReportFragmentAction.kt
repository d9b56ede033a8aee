/*
 * Returns Any? so the same type can act both as a factory provider and as plain callbacks. Kind 0
 * builds a view-model factory from the fragment arguments. Kinds 1 and 2 go back through the
 * model. Kind 3 turns auto-select on and navigates back, and any higher kind turns it off.
 */
package app.report

import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment

// Parameterless actions bound to a CustomReportFragment; kind selects which one runs.
class ReportFragmentAction(
    private val fragment: CustomReportFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // requireArguments throws if the fragment has no arguments bundle. Absent ids
                // become null instead of the bundle's default 0, so the factory can tell a missing
                // id from id 0. A missing forSchedule reads as false.
                val args = fragment.requireArguments()
                val forSchedule = args.getBoolean("forSchedule")
                val jobId = if (args.containsKey("jobId")) args.getInt("jobId") else null
                val customReportId = if (args.containsKey("customReportId")) args.getInt("customReportId") else null
                CustomReportViewModelFactory(jobId, customReportId, forSchedule)
            }

            // Kind 1 returns whatever navigateBack returns, while kind 2 discards that result and
            // returns Unit.
            1 -> fragment.model.navigateBack()

            2 -> {
                fragment.model.navigateBack()
                Unit
            }

            3 -> {
                val model = fragment.model
                // Refreshes only on a real change, so repeated calls do not reload data. The
                // activity navigates back either way.
                if (!model.autoSelectEnabled) {
                    model.autoSelectEnabled = true
                    model.refreshData()
                }
                fragment.alritorActivity.navigateBack()
                Unit
            }

            else -> {
                val model = fragment.model
                // Any kind other than 0 through 3 turns auto-select off, refreshing only if it was
                // on.
                if (model.autoSelectEnabled) {
                    model.autoSelectEnabled = false
                    model.refreshData()
                }
                Unit
            }
        }
}
