/*
 * Packs several composable calls and one tab row measurement into a single two-argument function
 * object chosen by kind. For kind 0 the arguments are a measure scope and constraints, and the
 * result is the layout from U0.X_2. For every other kind they are a composer and an Int, and the
 * result is oa.K_2.a. The captured first, second and third values are cast to the types each
 * branch needs, so a kind paired with the wrong values fails with ClassCastException.
 */
package app.ui.compose2

import androidx.compose.ui.Modifier
import app.materials.ui.SelectionPickers
import app.navdrawer.ActivityRef
import app.navdrawer.NavDrawerContent
import app.navdrawer.NavigationDrawerData
import app.report.CustomReportViewState
import app.sync.ScreenActionLambda
import app.ui.screens.SettingsScreens
import com.alritor.crewtracksandroid.ui.documents.DocumentDetailsFragment
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.settings.SettingsDialogAction

/**
 * Shared two-argument lambda; [kind] selects which composable call it performs
 * with the captured [first], [second], [third] and [number] values.
 */
class LambdaWrapper(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val number: Int,
    val kind: Int
) : Ca.p_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = oa.K_2.a
        val number = this.number
        val third = this.third
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                // Tab row layout: measures tabs, then places divider, indicator and tabs.
                val scope = o as U0.H0_2
                val constraints = o1 as q1.b_2
                val titles = first as List<*>
                val onTabSelected = second as Ca.l_2
                val dividerThickness = 2f
                val width = q1.b_2.g(constraints.unbox_impl())
                // Integer division: a width of 1000 across 3 titles gives 333 per tab, leaving 1
                // pixel at the right; an empty titles list makes the division throw
                // ArithmeticException.
                val tabWidth = width / titles.size
                val size = titles.size
                val tabPositions = ArrayList<TabPosition>(size)
                for (index in 0 until size) {
                    tabPositions.add(TabPosition(index * scope.B(tabWidth), scope.B(tabWidth), null))
                }
                val tabs = TabsContent(titles, onTabSelected)
                val measurables = scope.e(0, w0.s_2(true, -1192738675, tabs)) as Iterable<*>
                val placeables = ArrayList<U0.j0_2>(pa.z_2.p(measurables, 10))
                for (measurable in measurables) {
                    // Every tab is measured with minimum and maximum width both equal to tabWidth,
                    // while mask 12 keeps the incoming height bounds, so tabs share one width but
                    // keep their own heights.
                    placeables.add(
                        (measurable as U0.T_2).F(
                            q1.b_2.`copy_Zbe2FdA$default`(constraints.unbox_impl(), tabWidth, tabWidth, 0, 0, 12, null)
                        )
                    )
                }
                // The row is as tall as the largest C among the measured tabs, and 0 when there
                // are none.
                val tabRowHeight = placeables.maxByOrNull { it.C }?.C ?: 0
                // Placement is left to TabLayoutLambda2, which gets the measured tabs and sizes,
                // third as the colors and number as the selected tab index.
                return U0.X_2.`layout$default`(
                    scope, width, tabRowHeight, null,
                    TabLayoutLambda2(
                        scope, placeables, tabWidth, dividerThickness, width, tabRowHeight,
                        third as e0.Z_2?, tabPositions, number
                    ),
                    4, null
                )
            }
            1 -> {
                val composer = o as o0.p_2?
                o1 as Int
                val pickers = first as SelectionPickers
                val message = second as String
                // Each composable branch passes number or 1, so bit 0 of the flags is always set
                // for the callee.
                pickers.MessageText(message, third as Modifier?, composer, (number or 1))
                return unit
            }
            2 -> {
                val composer = o as o0.p_2?
                o1 as Int
                val fragment = first as DocumentDetailsFragment
                val label = second as String
                val value = third as String
                fragment.DocumentDetailRow(label, value, composer, (number or 1))
                return unit
            }
            3 -> {
                val composer = o as o0.p_2?
                o1 as Int
                val fragment = first as CustomReportFragment
                val reportUrl = second as String
                fragment.DownloadButton(reportUrl, third as Modifier?, composer, (number or 1))
                return unit
            }
            4 -> {
                val composer = o as o0.p_2?
                o1 as Int
                val fragment = first as CustomReportFragment
                val state = second as CustomReportViewState
                fragment.CustomReportArchivedBar(state, third as Modifier?, composer, (number or 1))
                return unit
            }
            5 -> {
                val composer = o as o0.p_2?
                o1 as Int
                val data = first as NavigationDrawerData
                NavDrawerContent.Drawer(data, second as ActivityRef?, third as Modifier?, composer, (number or 1))
                return unit
            }
            6 -> {
                val composer = o as o0.p_2?
                o1 as Int
                val fragment = first as ScheduleListFragment
                val text = second as String
                fragment.Summary(text, third as Modifier?, composer, (number or 1))
                return unit
            }
            7 -> {
                val composer = o as o0.p_2?
                o1 as Int
                val settingPages = first as List<*>
                val select = second as Ca.l_2
                val logout = third as Ca.a_2
                // This branch also needs second to be a ScreenActionLambda and third a
                // SettingsDialogAction, or the casts throw.
                SettingsScreens.SettingsMenu(
                    settingPages, select as ScreenActionLambda, logout as SettingsDialogAction,
                    composer, (number or 1)
                )
                return unit
            }
            else -> {
                // Any kind other than 0 to 7 ends here and shows the settings tabs.
                val composer = o as o0.p_2?
                o1 as Int
                val settingPages = first as List<*>
                val select = second as Ca.l_2
                // The cast is non-null, so a null third throws instead of falling back to a
                // default modifier.
                val modifier = third as Modifier
                SettingsScreens.SettingsTabs(
                    settingPages, select as ScreenActionLambda, modifier,
                    composer, (number or 1)
                )
                return unit
            }
        }
    }
}
