package composeutil

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import compose.asComposable

/**
 * LazyListScope's calls as the compiled list builders make them: the scope first, the content a
 * compiled composable lambda, and for the defaulted forms a defaults mask and an unused marker.
 */
object LazyCalls {
    @OptIn(ExperimentalFoundationApi::class)
    fun stickyHeader(scope: LazyListScope, key: Any?, contentType: Any?, content: ComposableLambda, defaults: Int, marker: Any?) =
        scope.stickyHeader(key, contentType) { _ -> content.asComposable<@Composable LazyItemScope.() -> Unit>().invoke(this) }

    fun item(scope: LazyListScope, key: Any?, contentType: Any?, content: ComposableLambda, defaults: Int, marker: Any?) =
        scope.item(key, contentType, content.asComposable<@Composable LazyItemScope.() -> Unit>())

    fun items(scope: LazyListScope, count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
        scope.items(count, key, contentType, itemContent.asComposable<@Composable LazyItemScope.(Int) -> Unit>())
}
