package composables

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A compiled composable lambda held in a static field (the `…LambdaHolder` classes): the
 * Compose runtime's composable lambda for [block] under [key]. A [block] that is a composable
 * lambda already (a source `@Composable` lambda value) is that lambda: wrapped again, the runtime's
 * call of it would cast it to a plain function of its arity, which a composable lambda fails.
 */
class ComposableContent(tracked: Boolean, key: Int, block: Any?) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block!!))
