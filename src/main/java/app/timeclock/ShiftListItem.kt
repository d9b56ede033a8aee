// The compiled row reaches Compose internals (ComposeUiNode, invalidApplier, the layout materializer) as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.timeclock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose4.RowClickModifier
import app.ui.screens.HorizontalDivider
import app.ui.screens.ShiftCellRenderer
import app.ui2.LayoutNodeHelper
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import composeutil.GroupHelpers
import composeutil.MeasurePolicies
import composeutil.NodeUpdater
import node.NodeOps
import photo.PhotoClickHandler
import app.theme.ThemeColors

/**
 * Content for one lazy-list row. For items[index] it builds a column holding a tappable header
 * column (user name, clock-in photo, time totals), a separator divider, the fragment's TimelogCard
 * and a border divider. The enabled flag, the click handler and the totals map are shared by every
 * row.
 */
class ShiftListItem(
    @JvmField val items: List<ShiftDetailsDataRow>,
    @JvmField val enabled: Boolean,
    @JvmField val fragment: ShiftDetailsListFragment,
    onClick: PhotoClickHandler,
    @JvmField val totals: Map<Int?, TimeData>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * Handler kept with a generic function type and passed to both the header and the TimelogCard.
     */
    @JvmField
    val onClick: (Any?) -> Any? = onClick

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // When the caller's flags leave the item scope's state open, it is compared now: 4 marks
        // it changed and 2 unchanged. The index gets 32 or 16 the same way below.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when the masked flags equal 146 exactly and the composer allows
        // skipping. With changed = 128 and both scope and index unchanged, dirty is 128 | 2 | 16 =
        // 146, so the row can skip. With changed = 0 the same case gives 18, and the row is
        // rebuilt.
        if ((dirty and 0x2db) != 146 || !composer.skipping) {
            // index must lie within items; this row supplies the photos, timelog, selection and
            // geofence state for everything below.
            val row = items[index]
            // Keeps only the scope and index flags; only the index part reaches TimelogCard.
            val dirtyIndex = dirty and 0x7e
            val composerImpl = composer
            composerImpl.startReplaceableGroup(-1869359754)

            // outer column: header cell, dividers and the timelog card
            val arrangement = Arrangement.Top
            val alignment = Alignment.Start
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = MeasurePolicies.column(arrangement, alignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val factory = NodeOps.constructor
            val content = LayoutNodeHelper.materializerOf(Modifier)
            // The applier check runs once and is reused for the inner column. If it fails,
            // invalidApplier is called and a NullPointerException is thrown, so no node is
            // created.
            val validApplier = composerImpl.applier is Applier<*>
            if (!validApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // A new layout node is made on insertion; on recomposition the existing node is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(NodeOps.setMeasurePolicy, measurePolicy, composerImpl)
            NodeUpdater.set(NodeOps.setLocalMap, localMap, composerImpl)
            val keyHashSetter = NodeOps.setCompositeKeyHash
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                GroupHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter)
            }
            GroupHelpers.materializeNode(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)

            // Takes the first photo of each kind, or null when the row has none; the kind comes
            // from the type extension defined below.
            val clockInPhoto = row.timelogPhotos.firstOrNull { it.type == 0 }
            val clockOutPhoto = row.timelogPhotos.firstOrNull { it.type == 1 }

            // inner column: clickable header with user, photo and time totals
            val innerArrangement = Arrangement.Top
            // The click modifier gets the negation of enabled and an action that opens this row's
            // shift detail.
            val modifier = RowClickModifier(Modifier, !enabled, ShiftRowClickAction(fragment, row))
            composerImpl.startReplaceableGroup(-483455358)
            val innerMeasurePolicy = MeasurePolicies.column(innerArrangement, alignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val innerKeyHash = composerImpl.compoundKeyHash
            val innerLocalMap = composerImpl.currentCompositionLocalMap
            val innerFactory = NodeOps.constructor
            val innerContent = LayoutNodeHelper.materializerOf(modifier)
            if (!validApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(innerFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(NodeOps.setMeasurePolicy, innerMeasurePolicy, composerImpl)
            NodeUpdater.set(NodeOps.setLocalMap, innerLocalMap, composerImpl)
            val innerKeyHashSetter = NodeOps.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                GroupHelpers.setCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, innerKeyHashSetter)
            }
            GroupHelpers.materializeNode(0, innerContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            ShiftCellRenderer.header(
                row.timelogUsername,
                clockInPhoto,
                onClick,
                false,
                composerImpl,
                64,
                8
            )
            val timelog = row.timelog
            // Totals are looked up by timelog id. A missing entry gives 0 for both the total and
            // the lunch time, so a row absent from totals shows times(0, 0).
            val total = totals[timelog.id]
            val totalTime = if (total != null) total.totalTime else 0
            val lunch = totals[timelog.id]
            ShiftCellRenderer.times(
                totalTime,
                if (lunch != null) lunch.lunchTime else 0,
                composerImpl,
                0
            )
            // Closes the header column, so the dividers and card that follow become children of
            // the outer column.
            GroupHelpers.closeGroups(composerImpl, false, true, false, false)

            // Both dividers share this thickness and differ only in color.
            val thickness = 2f
            HorizontalDivider.draw(
                null,
                ThemeColors.separator,
                thickness,
                composerImpl,
                48,
                1
            )
            // The index flags are shifted three places left into the 0x380 bits and joined with
            // fixed flags. For example, dirtyIndex 32 gives 256, and then 0x8049100.
            fragment.TimelogCard(
                row.isSelected,
                enabled,
                row.timelog.id,
                row.timelog,
                clockInPhoto,
                clockOutPhoto,
                onClick,
                row.geofenceState,
                composerImpl,
                (dirtyIndex shl 3) and 0x380 or 0x8049000
            )
            HorizontalDivider.draw(
                null,
                ThemeColors.border,
                thickness,
                composerImpl,
                48,
                1
            )
            // Closes the outer column, then the row group opened at the start of the body.
            GroupHelpers.closeGroups(composerImpl, false, true, false, false)
            composerImpl.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** A shift row's header tap: the shift's detail page. */
class ShiftRowClickAction(private val fragment: ShiftDetailsListFragment, private val row: ShiftDetailsDataRow) : () -> Unit {
    /**
     * Uses the row captured when the header was built.
     */
    override fun invoke() = fragment.navToShiftDetailView(row.timelog.id)
}

/** A shift photo's kind: 0 the clock-in photo, 1 the clock-out photo. */
val TimelogPhotoData.type: Int get() = fileRecord.type
