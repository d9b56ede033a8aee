// Compose internals (ComposeUiNode, the column's measure policy) are called here as the compiled layouts call them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package composeutil

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import compose.compose

/** The measure policies of the layouts that the compiled composable classes emit themselves. */
object MeasurePolicies {
    /** A column's policy: children stacked by [verticalArrangement], each placed by [horizontalAlignment]. */
    fun column(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)

    /** A row's policy: children laid out by [horizontalArrangement], each placed by [verticalAlignment]. */
    fun row(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        androidx.compose.foundation.layout.RowMeasurePolicy(horizontalArrangement, verticalAlignment)

    /** A box's policy: children placed by [alignment], remembered in the composition. */
    fun box(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy {
        var policy: MeasurePolicy? = null
        composer.compose { policy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }
        return policy!!
    }
}

/** Writes a value into the layout node being emitted, when it is new or changed. */
object NodeUpdater {
    fun <V> set(block: ComposeUiNode.(V) -> Unit, value: V, composer: Composer) {
        Updater<ComposeUiNode>(composer).set(value, block)
    }
}

/** The group and node steps around a layout node that the compiled composable classes emit. */
object GroupHelpers {
    /** Remembers the node's composite key [hash] and applies it through [block]. */
    fun setCompositeKeyHash(hash: Int, composer: Composer, key: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(hash, block)
    }

    /** Sets the node's modifier through [materializer], then opens the group of its content ([groupKey]). */
    fun materializeNode(
        changed: Int,
        materializer: @Composable SkippableUpdater<ComposeUiNode>.() -> Unit,
        updater: SkippableUpdater<ComposeUiNode>,
        composer: Composer,
        groupKey: Int,
    ) {
        (materializer as (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit).invoke(updater, composer, changed)
        composer.startReplaceableGroup(groupKey)
    }

    /** Closes groups from the innermost out: a node where [endsNode] is true, else a replaceable group. */
    fun closeGroups(composer: Composer, vararg endsNode: Boolean) {
        for (node in endsNode) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
