/*
 * Draws a clipped circle of the given size in the muted icon tint and centres inside it either up
 * to two initials from the display name or a person icon.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.models.User

/** A round avatar: the user's initials, or a person icon when there is no user. */
@Composable
fun UserAvatar(user: User?, modifier: Modifier = Modifier, size: Dp) {
    Box(
        modifier.size(size).clip(CircleShape).background(ThemeColors.iconTintMuted),
        contentAlignment = Alignment.Center
    ) {
        // The filter drops the empty pieces that doubled spaces leave, so "ann  marie lee" gives
        // "AM"; a null user or name gives null.
        val initials = user?.display_name
            ?.split(' ')?.filter { it.isNotEmpty() }?.take(2)
            ?.joinToString("") { it.first().uppercase() }
        // A null user, a null name and a blank name all land here.
        if (initials.isNullOrEmpty()) {
            Icon(Icons.Filled.Person, contentDescription = null, tint = ThemeColors.text)
        } else {
            // The font is a third of the avatar's size, read as sp: a 48 dp avatar gets 16 sp
            // initials.
            Text(initials, color = ThemeColors.text, fontSize = TextUnit(size.value / 3, androidx.compose.ui.unit.TextUnitType.Sp))
        }
    }
}
