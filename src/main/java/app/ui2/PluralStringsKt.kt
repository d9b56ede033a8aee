/*
 * Resolves a plural string resource for a count inside composition. It reads the current
 * configuration so that a configuration change recomposes callers with the new string.
 */
package app.ui2

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralStringResource(
    @PluralsRes id: Int,
    count: Int,
    vararg formatArgs: Any
): String {
    LocalConfiguration.current // ensure recompositions when configuration changes
    return LocalContext.current.resources.getQuantityString(id, count, *formatArgs)
}
