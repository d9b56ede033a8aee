/*
 * Content for a lazy list header: a titled section that shows one string resource.
 */
package app.geofence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.TitledSection

val StickyHeaderText: @Composable LazyItemScope.() -> Unit = {
    TitledSection(stringResource(2131952085))
}
