/*
 * Wraps material3's OutlinedTextField as a search box. The query text and every change pass
 * straight between the field and the caller, with no filtering.
 */
package components

import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** A search box: the query text with a [placeholder] hint and a leading [icon]. */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    icon: Painter? = null,
    singleLine: Boolean = false,
) {
    // With no icon, leadingIcon is null, so the field reserves no leading slot. The icon has no
    // content description.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { Text(placeholder) },
        leadingIcon = if (icon != null) { { Icon(icon, contentDescription = null) } } else null,
        singleLine = singleLine,
    )
}
