package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** Text given as HTML (a customer's or job's description), drawn with its styles and links. */
@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    Text(AnnotatedString.fromHtml(html), modifier)
}
