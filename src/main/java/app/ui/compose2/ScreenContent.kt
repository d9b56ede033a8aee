/*
 * Recomposes the list/detail screen by calling ListDetailView.show again with the model, activity,
 * content lambdas, modifier, stroke width and back handler captured at construction.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.activities.AlritorActivity

class ScreenContent(
    private val model: ListDetailViewModel<*>,
    private val activity: AlritorActivity,
    private val listView: Function3<ListDetailScope, Composer, Int, Unit>,
    private val detailView: Function4<ListDetailScope, Any?, Composer, Int, Unit>,
    private val modifier: Modifier,
    private val strokeWidth: Float,
    private val onBack: (Any?) -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The captured flags are forwarded with the lowest
        // bit set, so 6 becomes 7 and 7 stays 7.
        val changedVal = (changedFlags or 0x1)
        ListDetailView.show(
            model, activity, listView, detailView, modifier,
            strokeWidth, onBack, composer, changedVal, changedFlags2
        )
    }
}
