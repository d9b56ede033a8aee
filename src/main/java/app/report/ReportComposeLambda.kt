/*
 * Wraps three composable page bodies behind one Function2 so the report screen can pass a single
 * object to Compose. Kinds 0 and 1 need the fragment, page state, both lists and report state. Any
 * other kind needs the four job strings instead. Unused fields default to null and the needed ones
 * are unwrapped with !!. So an instance built with the wrong set of arguments for its kind throws
 * NullPointerException when first invoked, not when constructed.
 */
package app.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import app.ui2.JobFields
import compose.compose

class ReportComposeLambda(
    private val kind: Int,
    private val fragment: CustomReportFragment? = null,
    private val pageState: CustomReportPageState? = null,
    private val reportList: List<Any>? = null,
    private val jobsList: List<Any>? = null,
    private val reportState: CustomReportViewState? = null,
    private val jobTitle: String? = null,
    private val jobCode: String? = null,
    private val jobItemTitle: String? = null,
    private val jobItemCode: String? = null,
    private val modifier: Modifier? = null,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> composer.compose {
                // Kinds 0 and 1 take identical arguments and differ only in calling renderPageList
                // versus renderPage.
                fragment!!.renderPageList(
                    pageState!!,
                    reportList!! as List<ReportsListItem>,
                    jobsList!! as List<JobListItem>,
                    reportState!!,
                ) }

            1 -> composer.compose {
                fragment!!.renderPage(
                    pageState!!,
                    reportList!! as List<ReportsListItem>,
                    jobsList!! as List<JobListItem>,
                    reportState!!,
                ) }

            else -> composer.compose {
                // Every kind other than 0 or 1 lands here, negative values included. Only the
                // modifier may be null, and it falls back to the empty Modifier.
                JobFields.jobSection(
                    jobTitle!!,
                    jobCode!!,
                    jobItemTitle!!,
                    jobItemCode!!,
                    modifier ?: Modifier,
                ) }
        }
    }
}
