package app.ui.compose2

import androidx.compose.ui.Modifier

/** Restarts the tab row composable with its captured arguments. */
class TabRowLambda2(
    val titles: List<*>,
    val selectedTabIndex: Int,
    val onTabSelected: Ca.l_2,
    val modifier: Modifier?,
    val colors: e0.Z_2?,
    val changed: Int,
    val defaults: Int
) : Ca.p_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as o0.p_2?
        o1 as Int
        TabRowLayout.TabRow(
            titles, selectedTabIndex, onTabSelected, modifier, colors,
            composer, (changed or 1), defaults
        )
        return oa.K_2.a
    }
}
