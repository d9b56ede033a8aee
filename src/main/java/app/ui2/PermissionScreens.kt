/*
 * Renders a full-width panel with an icon and a text label on top and a white button below, whose
 * click calls the caller's requestPermission lambda. The composable keeps no state of its own.
 */
package app.ui2

import app.theme.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import androidx.compose.material3.Text
import com.alritor.crewtracksandroid.R

@Composable
fun PermissionRequestContent(requestPermission: () -> Unit) {
    // The background is applied before the padding, so the panel colour also fills the 16dp padded
    // border.
    Column(
        modifier = Modifier.fillMaxWidth().background(ThemeColors.panelBackground).padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The padding is applied before the height, so the icon gets a fixed 32dp height and a
            // 16dp gap before the label.
            IconCatalog.TextLabelIcon(
                modifier = Modifier.padding(end = 16.dp).height(32.dp)
            )

            Text(stringResource(R.string.uploading))
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This spacer has no width, so it only makes the row at least 48dp tall. The button
            // sits at the top with an 8dp offset.
            Spacer(Modifier.height(48.dp))

            // The lambda is passed straight through, so every tap calls requestPermission again.
            ButtonWithStringRes(
                onClick = requestPermission,
                modifier = Modifier.padding(top = 8.dp),
                textRes = R.string.view_all,
                color = ButtonColor.White
            )
        }
    }
}
