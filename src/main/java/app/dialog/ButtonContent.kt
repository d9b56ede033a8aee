package app.dialog

import app.paging.LocalizedText
import l0.Z7_2

class ButtonContent(
    private val label: LocalizedText,
    private val color: Int
) : Function3<a0.D_2, o0.p_2?, Int, Unit> {
    override operator fun invoke(c: a0.D_2, composer: o0.p_2?, i: Int) {
        // Renders unless nothing changed and skipping is allowed, in which case the previous
        // output is kept.
        if ((i and 0x51) != 0x10 || !(composer as o0.w_2).B()) {
            val composerImpl = composer as o0.w_2
            // Annotated labels keep their spans through the annotated text call; plain labels use
            // the string variant.
            if (label.isAnnotated()) {
                composerImpl.W(1960740559)
                // color is boxed into the text style slot; both branches apply it the same way.
                Z7_2.c(
                    label.annotatedString(composerImpl),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    p1.x_2.box_impl(color),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composerImpl,
                    0x0,
                    0x0,
                    0x3fdfe
                )
                composerImpl.t(false)
            } else {
                composerImpl.W(1960814680)
                Z7_2.b(
                    label.string(composerImpl),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    p1.x_2.box_impl(color),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composerImpl,
                    0x0,
                    0x0,
                    0x1fdfe
                )
                composerImpl.t(false)
            }
        } else {
            (composer as o0.w_2).P()
        }
    }
}
