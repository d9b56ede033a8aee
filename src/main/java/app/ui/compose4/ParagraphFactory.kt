@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose4

import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

/**
 * Builds an Android paragraph; the intrinsics must be Android paragraph intrinsics.
 */
internal fun createParagraph(
    intrinsics: ParagraphIntrinsics,
    maxLines: Int,
    ellipsis: Boolean,
    constraints: Constraints,
): AndroidParagraph =
    AndroidParagraph(intrinsics as AndroidParagraphIntrinsics, maxLines, if (ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip, constraints)
