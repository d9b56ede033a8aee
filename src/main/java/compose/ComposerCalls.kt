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
