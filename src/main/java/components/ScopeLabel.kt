package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A one-line note of a settings column ([scope]): [text] in [style], laid out by [modifier]. */
@Composable
fun ScopeLabel(scope: ColumnScope, text: String, modifier: Modifier, style: TextStyle) =
    Text(text, modifier, style = style)
