/*
 * Shows the app_icon drawable as an Image, square at [size] dp, on top of the caller's modifier;
 * contentDescription may be null.
 */
package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R

/** The app's icon, [size] dp square. */
@Composable
fun AppIcon(contentDescription: String?, modifier: Modifier = Modifier, size: Int) {
    Image(painterResource(R.drawable.app_icon), contentDescription, modifier.size(size.dp))
}
