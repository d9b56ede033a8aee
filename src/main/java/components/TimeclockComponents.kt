package components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.R

/** A banner across the top of a page while the device has no connection. */
@Composable
fun StatusBanner() {
    if (Synchronizer.isOffline()) {
        Text(
            stringResource(R.string.no_connection_title),
            Modifier.fillMaxWidth().background(Color(0xFFFFC107)).padding(8.dp),
        )
    }
}

/** The bar of group actions under a list, shown while rows are being picked (and the page is editable). */
@Composable
fun MassActionBar(enabled: Boolean, visible: Boolean, content: @Composable RowScope.() -> Unit) {
    AnimatedVisibility(visible = enabled && visible) {
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            content = content,
        )
    }
}
