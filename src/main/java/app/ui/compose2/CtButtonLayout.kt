package app.ui.compose2

import androidx.compose.ui.Modifier
import o0.E1_2
import o0.V1_2
import o0.n2_2
import app.ui2.h4_2

object CtButtonLayout {
    @JvmStatic
    fun CtButtonLayout(
        modifier: Modifier?,
        gapArg: Float,
        crossGapArg: Float,
        alignment: B0.e_2?,
        initialAlignment: B0.e_2?,
        expandArg: Boolean,
        content: w0.s_2,
        composerArg: o0.p_2?,
        changed: Int,
        defaults: Int
    ) {
        var gap = gapArg
        var crossGap = crossGapArg
        var expand = expandArg
        val composer = composerArg as o0.w_2
        composer.X(-763710381)
        var dirty: Int
        // Each parameter has a 3-bit slot in changed. Where the caller gave no stability info, the
        // slot is filled from a comparison: 4 or 2 for modifier, 32 or 16 for gap, and so on.
        if (changed and 0xe == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val gapDefault = defaults and 2
        if (gapDefault != 0) {
            // Defaulted parameters are marked static in their slot so they never force
            // recomposition.
            dirty = dirty or 0x30
        } else if (changed and 0x70 == 0) {
            dirty = dirty or (if (composer.d(gap)) 32 else 16)
        }
        val crossGapDefault = defaults and 4
        if (crossGapDefault != 0) {
            dirty = dirty or 0x180
        } else if (changed and 0x380 == 0) {
            dirty = dirty or (if (composer.d(crossGap)) 256 else 128)
        }
        var dirty1 = dirty or 0xc00
        val alignmentDefault = defaults and 0x10
        var contentAlignment: B0.e_2?
        if (alignmentDefault != 0) {
            // This branch builds on dirty, not dirty1, and adds 0x6c00, which covers both the
            // 0xc00 bits and the alignment slot.
            dirty1 = dirty or 0x6c00
            contentAlignment = initialAlignment
        } else if (0xe000 and changed == 0) {
            contentAlignment = initialAlignment
            dirty1 = dirty1 or (if (composer.g(initialAlignment)) 16384 else 8192)
        } else {
            contentAlignment = initialAlignment
        }
        val expandDefault = defaults and 0x20
        if (expandDefault != 0) {
            dirty1 = dirty1 or 0x30000
        } else if (0x70000 and changed == 0) {
            dirty1 = dirty1 or (if (composer.h(expand)) 131072 else 65536)
        }
        if (0x380000 and changed == 0) {
            dirty1 = dirty1 or (if (composer.i(content)) 1048576 else 524288)
        }
        val resolvedAlignment: B0.e_2?
        if (0x2db6db and dirty1 == 599186 && composer.B()) {
            composer.P()
            resolvedAlignment = alignment
        } else {
            if (gapDefault != 0) {
                gap = 8f
            }
            if (crossGapDefault != 0) {
                crossGap = 8f
            }
            val center = B0.b_2.e
            if (alignmentDefault != 0) {
                contentAlignment = center
            }
            if (expandDefault != 0) {
                expand = false
            }
            composer.W(654114757)
            var remembered = composer.K()
            if (remembered == o0.o_2.a) {
                // The alignment state is created once, from the first resolved alignment. Later
                // alignment arguments do not overwrite it here.
                remembered = V1_2.`mutableStateOf$default`(contentAlignment, null, 2, null)
                composer.i0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val alignmentState = remembered as o0.B0_2<Any?>
            composer.t(false)

            // Outer box
            composer.W(733328855)
            val boxPolicy = a0.s_2.b(B0.b_2.a, false, composer)
            composer.W(-1323940314)
            val hash = composer.P
            val locals = composer.p()
            val constructor = W0.s_2.b
            val skippable = h4_2.a(modifier)
            val applierOk = composer.a is o0.e_2
            // Compose layout nodes need a UI applier. Any other applier aborts.
            if (!applierOk) {
                o0.m_2.a()
                throw NullPointerException()
            }
            composer.Z()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = W0.s_2.f
            n2_2.a(setMeasurePolicy, boxPolicy, composer)
            val setLocals = W0.s_2.e
            n2_2.a(setLocals, locals, composer)
            val setHash = W0.s_2.i
            // The composite hash is written only on insert or when it differs from the stored one.
            if (composer.O || composer.K() != hash) {
                B.h_2.u(hash, composer, hash, setHash)
            }
            B.h_2.v(0, skippable, E1_2.box_impl(composer), composer, 2058660585)

            // Inner layout aligned inside the box
            val boxScope = androidx.compose.foundation.layout.c_2.a
            val minWidthPolicy = MinWidthMeasurePolicy()
            val innerModifier = boxScope.a(minWidthPolicy, alignmentState.value as B0.e_2?)
            // The measure policy receives crossGap before gap, which is the reverse of the
            // parameter order.
            val measurePolicy = CtButtonMeasurePolicy(crossGap, gap, center, contentAlignment, alignmentState, expand)
            composer.W(-1323940314)
            val innerHash = composer.P
            val innerLocals = composer.p()
            val innerSkippable = h4_2.a(innerModifier)
            // This moves the content's changed bits from slot 6 of dirty1 into the slot the
            // content lambda expects. The low bits 6 are then masked off when it is invoked.
            val contentChanged = (dirty1 shr 18 and 0xe) shl 9 and 0x1c00 or 6
            if (!applierOk) {
                o0.m_2.a()
                throw NullPointerException()
            }
            composer.Z()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.l0()
            }
            n2_2.a(setMeasurePolicy, measurePolicy, composer)
            n2_2.a(setLocals, innerLocals, composer)
            if (composer.O || composer.K() != innerHash) {
                B.h_2.u(innerHash, composer, innerHash, setHash)
            }
            B.h_2.v(0, innerSkippable, E1_2.box_impl(composer), composer, 2058660585)
            content.invoke(composer, (contentChanged shr 9 and 0xe) as Any)
            composer.t(false)
            // These calls close the inner node, the box scope, and the outer box groups in reverse
            // order of opening.
            composer.t(true)
            B.h_2.y(composer, false, false, true, false)
            composer.t(false)
            resolvedAlignment = center
        }
        val scope = composer.v()
        if (scope != null) {
            // The restart lambda reuses the original changed and defaults, so defaults are applied
            // again on every recomposition.
            scope.d = CtButtonLayoutRestart(
                modifier, gap, crossGap, resolvedAlignment, contentAlignment, expand, content, changed, defaults
            )
        }
    }

    /** Stores a new alignment in the remembered alignment state. */
    @JvmStatic
    fun `_access$CtButtonLayout_KhTvWYU$lambda$2`(state: o0.B0_2<Any?>, alignment: B0.e_2?) {
        state.value = alignment
    }
}
