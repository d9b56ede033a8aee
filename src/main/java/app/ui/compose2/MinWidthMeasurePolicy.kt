package app.ui.compose2

import app.ui.lambdas.SelectorLambda

/** Measures the child no wider than both its minimum intrinsic width and the maximum width. */
class MinWidthMeasurePolicy : U0.D_2 {
    override fun measure_3p2s80s(`$this$measure`: U0.X_2, measurable: U0.T_2, constraints: Long): U0.V_2 {
        val placeable = measurable.F(
            q1.b_2.`copy_Zbe2FdA$default`(
                constraints,
                Math.min(measurable.v(q1.b_2.f(constraints)), q1.b_2.g(constraints)),
                0, 0, 0, 14, null
            )
        )
        // The layout is exactly the placeable's size, so it wraps the child.
        return U0.X_2.`layout$default`(`$this$measure`, placeable.c, placeable.C, null, SelectorLambda(placeable, 6), 4, null)
    }
}
