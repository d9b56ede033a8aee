// The compiled shift row calls the composer through its shortened (obfuscated) member names and
// reaches Compose internals (invalidApplier, ComposeUiNode); these name the served members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.ComposeUiNode
import composeutil.NodeUpdater

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias Applier = androidx.compose.runtime.Applier<*>
typealias SkippableUpdater = androidx.compose.runtime.SkippableUpdater<ComposeUiNode>

object ComposeErrors {
    /** Composition stops: a layout node was emitted into a composition without a UI applier. */
    fun invalidApplier() = androidx.compose.runtime.invalidApplier()
}

object Updater {
    /** Writes [value] into the layout node being emitted, when it is new or changed. */
    fun <V> set(block: ComposeUiNode.(V) -> Unit, value: V, composer: Composer) = NodeUpdater.set(block, value, composer)
}

// The composer's members under their shortened names.
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.B(): Boolean = skipping
fun Composer.W(key: Int) = startReplaceableGroup(key)
val Composer.P: Int get() = compoundKeyHash
fun Composer.P() = skipToGroupEnd()
fun Composer.p(): CompositionLocalMap = currentCompositionLocalMap
val Composer.a: androidx.compose.runtime.Applier<*> get() = applier
fun Composer.Z() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun <T> Composer.o(factory: () -> T) = createNode(factory)
fun Composer.l0() = useNode()
fun Composer.K(): Any? = rememberedValue()
fun Composer.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
