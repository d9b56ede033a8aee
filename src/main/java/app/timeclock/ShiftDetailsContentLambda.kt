/*
 * A composable content function object: whichever `kind` it holds, `invoke` runs
 * `fragment.renderContent()` inside `composer.compose`.
 */
package app.timeclock

import androidx.compose.runtime.Composer
import compose.compose
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import kotlin.jvm.functions.Function2

class ShiftDetailsContentLambda(
    private val fragment: ShiftDetailsListFragment,
    private val changed: Int,
    private val kind: Int,
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> composer.compose { fragment.renderContent() }
            else -> composer.compose { fragment.renderContent() }
        }
    }
}
