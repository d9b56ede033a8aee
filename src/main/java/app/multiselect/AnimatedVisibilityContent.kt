/*
 * Adapts column-scoped content to the lambda shape AnimatedVisibility expects. When invoked, it
 * ignores the visibility scope and the flags and renders CtButtonColumn, whose content is the
 * wrapped lambda passed through CtButtonColumnContent for its skip check.
 */
package app.multiselect

import compose.asComposable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import components.CtButtonColumn
import androidx.compose.runtime.Composable
import compose.compose

class AnimatedVisibilityContent(
    private val content: Function3<ColumnScope, Composer, Int, Unit>
): Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(visibilityScope: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        val composer = p2
        composer.compose { CtButtonColumn(content = composableLambda(composer, -724115169, true, CtButtonColumnContent(content)).asComposable()) }
    }
}
