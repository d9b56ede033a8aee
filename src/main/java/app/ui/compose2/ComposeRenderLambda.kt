package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.BackgroundBox
import app.ui2.SecondaryIcon
import app.ui2.TabDivider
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
            0 -> (target as Modifier).renderHeader(composer, (i or 1), flags)
            1 -> (target as Modifier).PrimaryIcon(composer, (i or 1), flags)
            2 -> (target as Modifier).TabDivider(composer, (i or 1), flags)
            3 -> (target as Modifier).BackgroundBox(composer, (i or 1), flags)
            4 -> (target as Modifier).SecondaryIcon(composer, (i or 1), flags)
            else -> (target as NotesPage).emptyState(i, composer, (flags or 1))
        }
    }
}
