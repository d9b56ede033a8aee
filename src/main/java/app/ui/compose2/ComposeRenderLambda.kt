package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.PrimaryIcon
import app.ui2.renderHeader
import compose.compose
import app.ui2.SecondaryIcon
import com.alritor.crewtracksandroid.ui.notes.NotesPage

/**
 * Recomposes one of several composables; [caseIndex] selects which one.
 * For the modifier-based composables [i] is the changed mask and [flags] the defaults mask;
 * for the notes page [i] is passed through and [flags] is the changed mask.
 */
class ComposeRenderLambda(val i: Int, val flags: Int, val caseIndex: Int, val target: Any?) :
    (Composer, Int) -> Unit {
    /**
     * The incoming int is ignored; the stored masks are used instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (caseIndex) {
            // Or-ing 1 into the changed mask forces this recomposition to run rather than be
            // skipped.
            0 -> composer.compose { renderHeader(target as Modifier) }
            1 -> composer.compose { PrimaryIcon(target as Modifier) }
            2 -> composer.compose { TabDivider(target as Modifier) }
            3 -> composer.compose { BackgroundBox(target as Modifier) }
            4 -> composer.compose { SecondaryIcon(target as Modifier) }
            else -> composer.compose { (target as NotesPage).EmptyState(i) }
        }
    }
}
