/*
 * Renders a section heading as one bold 18 sp text line across the full width.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A section's title line. */
@Composable
fun SectionTitle(text: String) {
    // Uses 16 dp side padding and 12 dp vertical padding; with no line limit, a long title wraps.
    Text(text, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
}
