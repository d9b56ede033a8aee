package app.dialog

import com.alritor.crewtracksandroid.models.unsynced.CustomValidationError
import com.alritor.crewtracksandroid.models.unsynced.DocumentValidationError
import com.alritor.crewtracksandroid.models.unsynced.ShortcutValidationError
import com.alritor.crewtracksandroid.models.unsynced.ValidationError
import kotlin.jvm.internal.Lambda
import o0.p_2
import o0.w_2

class ValidationErrorItemContent(
    list: ArrayList<ValidationError>,
    val onAction: ValidationErrorsDialog
) : Lambda<Unit>(4), Function4<androidx.compose.foundation.lazy.a_2, Int, p_2, Int, Unit> {

    val errors: List<ValidationError> = list

    override fun invoke(
        lazyItemScope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: p_2,
        composerChanged: Int
    ) {
        val composerImpl = composer as w_2
        // Work out whether the item scope or index changed, so unchanged items can be skipped
        var changed = composerChanged
        // Bits 0xe hold the status of the scope argument. Zero means unknown, so it is compared
        // against the composer: a change sets 4, no change sets 2.
        if ((composerChanged and 0xe) == 0) {
            changed = changed or (if (composerImpl.g(lazyItemScope)) 4 else 2)
        }
        // Bits 0x70 do the same job for the index, one field higher: a change sets 32, no change
        // sets 16.
        if ((composerChanged and 0x70) == 0) {
            changed = changed or (if (composerImpl.e(index)) 32 else 16)
        }
        // Masking with 0x2db and getting 146 (0x92) means both arguments are unchanged. The item
        // is skipped only if the composer also allows skipping.
        if ((changed and 0x2db) == 146 && composerImpl.B()) {
            composerImpl.P()
        } else {
            val error = errors[index]
            // Each error type renders inside its own keyed group, so switching an item's type does
            // not reuse the other type's slots.
            composerImpl.W(1233082216)
            when (error) {
                is ShortcutValidationError -> {
                    composerImpl.W(1563798941)
                    // 72 is the changed-flags value passed on to the renderer, and all three
                    // branches use the same value.
                    ValidationErrorComposables.renderShortcutValidationError(error, onAction, composerImpl, 72)
                    composerImpl.t(false)
                }
                is CustomValidationError -> {
                    composerImpl.W(1563801531)
                    ValidationErrorComposables.renderCustomValidationError(error, onAction, composerImpl, 72)
                    composerImpl.t(false)
                }
                is DocumentValidationError -> {
                    composerImpl.W(1563804125)
                    ValidationErrorComposables.renderDocumentValidationError(error, onAction, composerImpl, 72)
                    composerImpl.t(false)
                }
                else -> {
                    composerImpl.W(1233338802)
                    composerImpl.t(false)
                }
            }
            // This closes the outer group that was opened before the when.
            composerImpl.t(false)
        }
    }

}
