/*
 * Lets one coroutine context element act as a whole context: lookup and removal only compare the
 * element's own key.
 */
package app.ui.compose4

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal fun CoroutineContext.Element.getOrNull(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (this.key == key) this else null
}

internal fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
    return if (this.key == key) EmptyCoroutineContext else this
}

internal operator fun CoroutineContext.Element.plus(context: CoroutineContext): CoroutineContext {
    // Each element of the other context is added after this one, so on equal keys the other
    // context's element wins.
    return if (context === EmptyCoroutineContext) this else context.fold(
        this,
        CoroutineContext::plus
    )
}
