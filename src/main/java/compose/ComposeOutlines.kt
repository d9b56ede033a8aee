// ComposeUiNode is internal to Compose UI; the compiled layouts name it as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode
import composeutil.GroupHelpers

/** The steps around a layout node that the compiled layouts take (GroupHelpers). */
object ComposeOutlines {
    fun updateKeyHash(hash: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) =
        GroupHelpers.setCompositeKeyHash(hash, composer, key, block)

    fun startContent(
        changed: Int, materializer: @Composable SkippableUpdater<ComposeUiNode>.() -> Unit, updater: SkippableUpdater<ComposeUiNode>,
        composer: Composer, groupKey: Int,
    ) = GroupHelpers.materializeNode(changed, materializer, updater, composer, groupKey)

    fun endNode(composer: Composer, vararg endsNode: Boolean) = GroupHelpers.closeGroups(composer, *endsNode)
}
