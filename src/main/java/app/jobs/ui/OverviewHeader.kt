/*
 * Supplies a lazy list item that draws a TitledSection showing the
 * job_details_mobile__field_report string resource, ignoring the item scope.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R
import app.ui2.TitledSection

internal object OverviewHeader {
    val Content: @Composable LazyItemScope.() -> Unit = {
        TitledSection(
            text = stringResource(R.string.job_details_mobile__field_report),
        )
    }
}
