/*
 * Composes a clickable header row, with a square icon box and a text label, above a divider.
 * Tapping anywhere in the row sends action 3 to the dialog, and DialogAction then asks the state
 * holder to go back one level. With a null owner, DialogAction's safe calls make the tap do
 * nothing.
 */
package app.picker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R

/**
 * Header row shown while animating in; clicking it goes back one level.
 */
class ExpandableHeader(
    private val owner: BaseItemMultiselectDialog?,
    private val leftContent: String?
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        composer.compose { Column {
            // The clickable modifier covers the whole full-width row, so the icon and the label
            // share one click target.
            Row(
                modifier = Modifier.clickable(onClick = DialogAction(owner, 3)).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Expand icon
                Box(modifier = Modifier.width(45.dp).aspectRatio(1f)) {
                    // The box is 45 dp wide and made square by aspectRatio(1f), with the icon
                    // centred in it and tinted from the theme.
                    Icon(
                        painter = painterResource(R.drawable.expand_allface),
                        contentDescription = stringResource(2131951845),
                        modifier = Modifier.align(Alignment.Center),
                        tint = ThemeColors.iconTint
                    )
                }

                // Label
                val labelText = leftContent ?: stringResource(R.string.expand)
                // The label falls back to the expand string only when leftContent is null. An
                // empty but non-null leftContent shows as an empty label.
                Text(
                    text = labelText,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(vertical = 12.dp)
                )
            }

            // The divider spans the Column width below the row.
            Divider()
        } }
    }
}
