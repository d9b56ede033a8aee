/*
 * Function object that, given a composer and an Int, calls TabRow with the captured titles,
 * selected index, callback and pager state, and the captured modifier or the empty Modifier when
 * that is null.
 */
package app.ui.compose2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.compose

/** Restarts the tab row composable with its captured arguments. */
class TabRowLambda2(
    val titles: List<*>,
    val selectedTabIndex: Int,
    val onTabSelected: (Int) -> Unit,
    val modifier: Modifier?,
    val colors: PagerState?,
    val changed: Int,
    val defaults: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer?
        o1 as Int
        // The list cast is unchecked, so element types are not verified here.
        @Suppress("UNCHECKED_CAST")
        composer.compose { TabRow(
            titles as List<String>, selectedTabIndex, onTabSelected, modifier ?: Modifier, colors,
        ) }
        return Unit
    }
}
