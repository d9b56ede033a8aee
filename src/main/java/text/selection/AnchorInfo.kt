/*
 * Holds one selection endpoint: a text direction, an offset and the selectable's id.
 */
package text.selection

import androidx.compose.ui.text.style.ResolvedTextDirection

data class AnchorInfo(val direction: ResolvedTextDirection, val offset: Int, val selectableId: Long)
