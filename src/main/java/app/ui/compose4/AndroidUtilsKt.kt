package app.ui.compose4

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.AnyRes
import com.datadog.android.rum.tracking.InteractionPredicate

fun checkInteractionTarget(
    interactionPredicate: InteractionPredicate,
    target: Any,
) {
    // The result of the test is discarded.
    interactionPredicate.getTargetName(target)
}

/**
 * Converts a resource ID to a name
 *
 * @param id Resource ID
 * @return Given name or the ID number in HEX format
 */
fun getResourceNameOrHex(
    context: Context?,
    @AnyRes id: Int,
) = try {
    // With a null context this falls back to hex, e.g. 255 gives "0xff"; negative IDs keep their
    // minus sign.
    context?.resources?.getResourceEntryName(id) ?: ("0x" + id.toString(16))
} catch (ex: Resources.NotFoundException) {
    "0x" + id.toString(16)
}

/**
 * Anonymous and local classes have no canonical name, so the simple name is used.
 */
fun View.getViewClassName(): String = javaClass.canonicalName ?: javaClass.simpleName
