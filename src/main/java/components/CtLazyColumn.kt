package components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's lazy list: the rows that [content] adds, in a column. */
@Composable
fun CtLazyColumn(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) = LazyColumn(modifier, content = content)
