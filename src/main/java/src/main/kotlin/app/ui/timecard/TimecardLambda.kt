package app.ui.timecard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.alritor.crewtracksandroid.ui.timecard.WebTimecardFragment

class TimecardLambda(
    private val fragment: WebTimecardFragment,
    private val text: String,
    private val changed: Int,
    private val caseId: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        when (caseId) {
            0 -> fragment.showWebView(text, composer, updateChangedFlags(changed or 1))
            else -> fragment.showMessage(text, composer, updateChangedFlags(changed or 1))
        }
    }
}
