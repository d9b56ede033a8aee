/*
 * Placement step of the tab row: it places, in order, a divider across the full width at the
 * bottom, the selection indicator over the tab area, and each tab side by side. Later placements
 * draw over earlier ones, so the tabs end up above the indicator and the divider.
 */
package app.ui.compose2

/** Places the tab row's divider, selection indicator and tabs. */
class TabLayoutLambda2(
    val scope: U0.H0_2,
    tabPlaceables: ArrayList<*>,
    val tabWidth: Int,
    val dividerThickness: Float,
    val layoutWidth: Int,
    val layoutHeight: Int,
    val colors: e0.Z_2?,
    tabPositions: ArrayList<*>,
    val selectedTabIndex: Int
) : Ca.l_2 {
    val tabPlaceables: List<*> = tabPlaceables
    val tabPositions: List<*> = tabPositions

    override fun invoke(o: Any?): Any? {
        val placementScope = o as U0.i0_2
        val scope = this.scope
        val thickness = dividerThickness
        val divider = DividerContent(thickness)
        val dividers = scope.e(2, w0.s_2(true, -1199325139, divider)) as Iterable<*>
        val height = layoutHeight
        // Divider along the bottom edge
        for (measurable in dividers) {
            val thicknessPx = scope.Y(thickness)
            U0.i0_2.`placeRelative$default`(
                placementScope,
                (measurable as U0.T_2).F(q1.a_2.c(layoutWidth, thicknessPx)),
                0, height - scope.Y(thickness), 0.0f, 4, null
            )
        }
        val selectedIndex = selectedTabIndex
        val positions = tabPositions as ArrayList<*>
        val colors = this.colors
        val tabWidth = this.tabWidth
        val indicator = IndicatorContent(colors, positions, scope, tabWidth, selectedIndex)
        for (measurable in scope.e(1, w0.s_2(true, -426967722, indicator)) as List<*>) {
            U0.i0_2.`placeRelative$default`(
                placementScope,
                (measurable as U0.T_2).F(q1.a_2.c(tabWidth, height)),
                0, 0, 0.0f, 4, null
            )
        }
        val size = tabPlaceables.size
        for (index in 0 until size) {
            // Tab i starts at x = i times tabWidth, so with tabWidth 333 the third tab starts at
            // 666.
            U0.i0_2.`placeRelative$default`(placementScope, tabPlaceables[index] as U0.j0_2, index * tabWidth, 0, 0.0f, 4, null)
        }
        return oa.K_2.a
    }
}
