package components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R

/** The chevron at the end of a row that opens another page. */
@Composable
fun TrailingIcon(modifier: Modifier = Modifier, color: Color) {
    Icon(painterResource(R.drawable.ic_navigation_next_item_light), null, modifier.size(15.dp), tint = color)
}
