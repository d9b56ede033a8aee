/*
 * Holds the arguments of a TabRowDefault call so that a Composer can invoke it, passing titles,
 * selection and callback through unchanged.
 */
package app.ui.compose2

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import compose.compose

class TabRowLambda(
    private val titles: List<String>,
    private val selectedIndex: Int,
    private val onTabSelected: (Int) -> Unit,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p0: Composer, p1: Int) {
        // A null modifier is replaced by a bare Modifier when the row is composed.
        p0.compose { TabRowDefault(
            titles,
            selectedIndex,
            onTabSelected,
            modifier ?: Modifier,
        ) }
    }
}
