/*
 * Draws one full-width lazy-list row with a centred message from a string resource, followed by a
 * divider. LazyListBuilder adds this row when a level has no items.
 */
package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

/**
 * Lazy list row showing an empty-state message.
 */
class EmptyMessageItem(
    private val messageResId: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        composer.compose { Column {
            // The id comes from the owner's emptyMessageRes for the current level and is resolved
            // on every composition.
            val text = stringResource(messageResId)
            // Modifier order matters here. background comes before padding, so the surface colour
            // also fills the 24 dp padding, and fillMaxWidth stretches the padded box to the row
            // width.
            Text(
                text = text,
                modifier = Modifier
                    .background(ThemeColors.surface)
                    .padding(24.dp)
                    .fillMaxWidth(),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            // The divider separates the message from the section header row that LazyListBuilder
            // may add after it.
            Divider()
        } }
    }
}
