package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in the composition of this composer. The compiled composable classes hold the
 * composer themselves and call composables through this, since a composable function is called
 * with its composer only from another composable.
 */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun Composer?.compose(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this!!, 1)
}

/**
 * Hands a compiled composable lambda on where a composable function type with a receiver or
 * parameters is expected. A ComposableLambda is every FunctionN at once, so Kotlin's checked cast
 * to such a type (which asks for its arity, and gets 2) fails; this cast is left to the JVM.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asComposable(): T = this as T
