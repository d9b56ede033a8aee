/*
 * Draws one row of a lazy list of validation errors: the list passes the row index, and the error
 * at that index goes, with the ValidationErrorsDialog, to the renderer for its subtype. Change
 * bits for the scope and index decide whether the row is skipped.
 */
package app.dialog

import com.alritor.crewtracksandroid.models.unsynced.CustomValidationError
import com.alritor.crewtracksandroid.models.unsynced.DocumentValidationError
import com.alritor.crewtracksandroid.models.unsynced.ShortcutValidationError
import com.alritor.crewtracksandroid.models.unsynced.ValidationError
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import compose.compose

class ValidationErrorItemContent(
    list: ArrayList<ValidationError>,
    val onAction: ValidationErrorsDialog
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    val errors: List<ValidationError> = list

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        composerChanged: Int
    ) {
        val composerImpl = composer
        // Work out whether the item scope or index changed, so unchanged items can be skipped
        var changed = composerChanged
        // Bits 0xe carry lazyItemScope's state and 0x70 index's; when the caller left them zero,
        // the composer's comparison fills them in, 4 or 32 for changed, 2 or 16 for unchanged.
        if ((composerChanged and 0xe) == 0) {
            changed = changed or (if (composerImpl.changed(lazyItemScope)) 4 else 2)
        }
        if ((composerChanged and 0x70) == 0) {
            changed = changed or (if (composerImpl.changed(index)) 32 else 16)
        }
        // With composerChanged 128 and nothing changed, changed is 146 and the row is skipped;
        // with composerChanged 0 it is 18, so the row is drawn.
        if ((changed and 0x2db) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val error = errors[index]
            composerImpl.startReplaceGroup(1233082216)
            // Each subtype has its own group key, so a row whose error changes kind replaces its
            // content rather than reusing the old branch's slots.
            when (error) {
                is ShortcutValidationError -> {
                    composerImpl.startReplaceGroup(1563798941)
                    // The renderer is a composable, so it runs through compose { } in this
                    // composer; all three branches call it the same way.
                    composerImpl.compose { renderShortcutValidationError(error, onAction) }
                    composerImpl.endReplaceGroup()
                }
                is CustomValidationError -> {
                    composerImpl.startReplaceGroup(1563801531)
                    composerImpl.compose { renderCustomValidationError(error, onAction) }
                    composerImpl.endReplaceGroup()
                }
                is DocumentValidationError -> {
                    composerImpl.startReplaceGroup(1563804125)
                    composerImpl.compose { renderDocumentValidationError(error, onAction) }
                    composerImpl.endReplaceGroup()
                }
                else -> {
                    // Any other subtype draws nothing but still opens and closes a group.
                    composerImpl.startReplaceGroup(1233338802)
                    composerImpl.endReplaceGroup()
                }
            }
            composerImpl.endReplaceGroup()
        }
    }

}
