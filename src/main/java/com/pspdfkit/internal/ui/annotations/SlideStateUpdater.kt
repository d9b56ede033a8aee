/*
 * Writes one item's slide state into the snapshot map, adding the entry if it is missing or
 * replacing it if present.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.pspdfkit.internal.ui.composables.SlideState
import com.pspdfkit.internal.views.outline.annotations.ListItem

internal class SlideStateUpdater(
    private val slideStates: SnapshotStateMap<ListItem, SlideState>,
) : (ListItem, SlideState) -> Unit {
    override fun invoke(
        param: ListItem,
        slideState: SlideState,
    ) {
        slideStates[param] = slideState
    }
}
