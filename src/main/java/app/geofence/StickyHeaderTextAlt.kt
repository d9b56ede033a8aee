/*
 * Header variant with the same titled section layout but a different string resource.
 */
package app.geofence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.TitledSection

val StickyHeaderTextAlt: @Composable LazyItemScope.() -> Unit = {
    TitledSection(stringResource(2131952084))
}
