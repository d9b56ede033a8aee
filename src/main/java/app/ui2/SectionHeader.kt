/*
 * Shows an indeterminate circular progress indicator in the accent color above a centered text
 * from a string resource. Both sit in a full-width, horizontally centered column that takes the
 * caller's modifier first.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

@Composable
fun renderHeader(modifier: Modifier = Modifier) {
    // Padding comes before fillMaxWidth, so the 48 dp lies outside the filled width. The content
    // gets the available width less 96 dp.
    val _modifier2 = modifier
        .padding(48.dp)
        .fillMaxWidth()
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = _modifier2,
    ) {
        // Only the height is set here.
        val _size = Modifier.height(50.dp)
        CircularProgressIndicator(
            modifier = _size,
            color = ThemeColors.accent
        )
        // The top padding is the only gap between the indicator and the text, since
        // Arrangement.Center adds no spacing between children.
        Text(
            text = stringResource(2131952975),
            modifier = Modifier
                .padding(
                    top = 12.dp
                ),
            textAlign = TextAlign.Center
        )

    }
}
