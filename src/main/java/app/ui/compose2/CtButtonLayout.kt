/*
 * Lays out button content inside a Box, with the inner layout aligned by a remembered alignment
 * state and measured by TabRowMeasurePolicy. CtButtonLayout records which arguments changed in
 * dirty bit sets and skips the work when none did. Otherwise it fills in defaults and emits the
 * Box, then registers itself for restart with the same arguments. render is the entry point with
 * Kotlin default values, and the access function writes a new alignment into the shared state.
 */
package app.ui.compose2

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import compose.compose

object CtButtonLayout {
    /**
     * changed packs three bits per parameter from bit 1 (modifier 0xe, gap 0x70, crossGap 0x380,
     * initialAlignment 0xe000, expand 0x70000, content 0x380000), and a zero slot makes the
     * composer compare the value; defaults marks 2 gap, 4 crossGap, 0x10 initialAlignment, 0x20
     * expand.
     */
    @JvmStatic
    fun CtButtonLayout(
        modifier: Modifier?,
        gapArg: Float,
        crossGapArg: Float,
        alignment: Alignment?,
        initialAlignment: Alignment?,
        expandArg: Boolean,
        content: Function2<Composer, Int, Unit>,
        composerArg: Composer?,
        changed: Int,
        defaults: Int
    ) {
        var gap = gapArg
        var crossGap = crossGapArg
        var expand = expandArg
        val composer = composerArg!!
        composer.startRestartGroup(-763710381)
        var dirty: Int
        // Example: with changed 0 and a new modifier, dirty becomes 4; an equal modifier gives 2.
        if (changed and 0xe == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val gapDefault = defaults and 2
        if (gapDefault != 0) {
            dirty = dirty or 0x30
        } else if (changed and 0x70 == 0) {
            dirty = dirty or (if (composer.changed(gap)) 32 else 16)
        }
        val crossGapDefault = defaults and 4
        if (crossGapDefault != 0) {
            dirty = dirty or 0x180
        } else if (changed and 0x380 == 0) {
            dirty = dirty or (if (composer.changed(crossGap)) 256 else 128)
        }
        // The alignment slot is set to 3 (0xc00) without any comparison; a defaulted
        // initialAlignment adds 0x6000 for its slot the same way.
        var dirty1 = dirty or 0xc00
        val alignmentDefault = defaults and 0x10
        var contentAlignment: Alignment?
        if (alignmentDefault != 0) {
            dirty1 = dirty or 0x6c00
            contentAlignment = initialAlignment
        } else if (0xe000 and changed == 0) {
            contentAlignment = initialAlignment
            dirty1 = dirty1 or (if (composer.changed(initialAlignment)) 16384 else 8192)
        } else {
            contentAlignment = initialAlignment
        }
        val expandDefault = defaults and 0x20
        if (expandDefault != 0) {
            dirty1 = dirty1 or 0x30000
        } else if (0x70000 and changed == 0) {
            dirty1 = dirty1 or (if (composer.changed(expand)) 131072 else 65536)
        }
        if (0x380000 and changed == 0) {
            dirty1 = dirty1 or (if (composer.changedInstance(content)) 1048576 else 524288)
        }
        val resolvedAlignment: Alignment?
        if (0x2db6db and dirty1 == 599186 && composer.skipping) {
            composer.skipToGroupEnd()
            resolvedAlignment = alignment
        } else {
            if (gapDefault != 0) {
                gap = 8f
            }
            if (crossGapDefault != 0) {
                crossGap = 8f
            }
            val center = Alignment.Center
            if (alignmentDefault != 0) {
                contentAlignment = center
            }
            if (expandDefault != 0) {
                expand = false
            }
            composer.startReplaceGroup(654114757)
            var remembered = composer.rememberedValue()
            // The state is created on the first composition from contentAlignment, or Center when
            // that is null; later values of initialAlignment do not replace it.
            if (remembered == Composer.Empty) {
                remembered = mutableStateOf(contentAlignment ?: Alignment.Center)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val alignmentState = remembered as MutableState<Alignment>
            composer.endReplaceGroup()

            // Outer box, and inside it the buttons' layout aligned as the alignment state says
            composer.compose {
                Box(modifier ?: Modifier, contentAlignment = Alignment.TopStart) {
                    val innerModifier = Modifier.align(alignmentState.value).then(MinWidthMeasurePolicy())
                    val measurePolicy = TabRowMeasurePolicy(crossGap.dp, gap.dp, center, contentAlignment ?: center, alignmentState, expand)
                    Layout(content = { content.invoke(currentComposer, 0) }, modifier = innerModifier, measurePolicy = measurePolicy)
                }
            }
            // After a full composition the restart gets Center as its alignment; after a skip it
            // gets the incoming alignment.
            resolvedAlignment = center
        }
        // When a restart scope is returned, it reruns with the already resolved gap, crossGap,
        // contentAlignment and expand and the original defaults mask.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ ->
                CtButtonLayout(modifier, gap, crossGap, resolvedAlignment, contentAlignment, expand, content, c, changed or 1, defaults)
            }
        }
    }

    /** Stores a new alignment in the remembered alignment state. */
    @JvmStatic
    fun `_access$CtButtonLayout_KhTvWYU$lambda$2`(state: MutableState<Alignment>, alignment: Alignment) {
        // Readers of alignmentState.value, such as the inner modifier, see the new alignment on
        // the next recomposition.
        state.value = alignment
    }

    /** The layout for source composables: [minSize] is the gap between buttons in a row, [maxSize] between stacked ones (dp). */
    @Composable
    fun render(
        modifier: Modifier = Modifier, minSize: Float = 8f, maxSize: Float = 8f, alignment: Alignment? = null,
        contentAlignment: Alignment = Alignment.Center, ignoreCount: Boolean = false, content: @Composable () -> Unit
    ) = CtButtonLayout(modifier, minSize, maxSize, alignment, contentAlignment, ignoreCount,
        { c: Composer, _: Int -> c.compose(content) }, currentComposer, 0, 0)
}
