/*
 * Composable body that draws the timecard screen through the fragment and chooses between the web
 * view and a message by case.
 */
package app.ui.timecard

import androidx.compose.runtime.Composer
import com.alritor.crewtracksandroid.ui.timecard.WebTimecardFragment
import compose.compose

class TimecardLambda(
    private val fragment: WebTimecardFragment,
    private val text: String,
    private val changed: Int,
    private val caseId: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Any caseId other than 0 shows text as a message.
        when (caseId) {
            0 -> composer.compose { fragment.showWebView(text) }
            else -> composer.compose { fragment.showMessage(text) }
        }
    }
}
