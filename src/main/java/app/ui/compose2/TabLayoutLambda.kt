/*
 * Holds the arguments of a stackedPanel call so that a Composer can invoke it later. A nullable
 * argument stands for one left unset and is replaced by its default when the call is made.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.unit.dp
import compose.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class TabLayoutLambda(
    private val modifier: Modifier?,
    private val state: LazyListState?,
    private val height: Dp,
    private val contentPadding: PaddingValues?,
    private val reverseLayout: Boolean,
    private val verticalArrangement: Arrangement.Vertical?,
    private val horizontalAlignment: Alignment.Horizontal?,
    private val flingBehavior: FlingBehavior?,
    private val userScrollEnabled: Boolean,
    private val content: LazyListScope.() -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p0: Composer, p1: Int) {
        // Defaults are resolved inside the compose block. A null modifier becomes a bare Modifier,
        // a null state becomes rememberLazyListState(), a null padding becomes zero dp on every
        // side, a null arrangement becomes Top, a null alignment becomes Start, and a null fling
        // behavior becomes the scrollable default. reverseLayout, height, userScrollEnabled and
        // content pass straight through.
        p0.compose { stackedPanel(
            modifier ?: Modifier,
            state ?: rememberLazyListState(),
            height,
            contentPadding ?: PaddingValues(0.dp),
            reverseLayout,
            verticalArrangement ?: Arrangement.Top,
            horizontalAlignment ?: Alignment.Start,
            flingBehavior ?: ScrollableDefaults.flingBehavior(),
            userScrollEnabled,
            content,
        ) }
    }
}
