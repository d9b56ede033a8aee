/*
 * Supplies a lazy list item that draws a TitledSection showing the activities_mobile__add string
 * resource, ignoring the item scope.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R
import app.ui2.TitledSection

internal object HeaderTitle {
    val Content: @Composable LazyItemScope.() -> Unit = {
        TitledSection(
            text = stringResource(R.string.activities_mobile__add),
        )
    }
}
