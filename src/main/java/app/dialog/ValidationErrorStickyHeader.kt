/*
 * Builds lazy-list header content for one validation error type, showing its title resource in a
 * TitledSection; the string resolves at composition time.
 */
package app.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.TitledSection
import com.alritor.crewtracksandroid.models.unsynced.ValidationError

fun ValidationErrorStickyHeader(errorType: ValidationError.Type): @Composable LazyItemScope.() -> Unit = {
    val titleRes = errorType.titleRes
    val title = stringResource(titleRes)
    TitledSection(text = title)
}
