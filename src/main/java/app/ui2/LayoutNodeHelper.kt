@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui2

import androidx.compose.ui.Modifier

/** Sets a layout node's modifier, as the compiled layouts do. */
object LayoutNodeHelper {
    fun materializerOf(modifier: Modifier) = androidx.compose.ui.layout.materializerOf(modifier)
}
