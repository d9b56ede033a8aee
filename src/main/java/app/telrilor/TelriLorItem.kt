/*
 * Draws one lazy-list row for a TelriLorDataRow: the name, the phone number when one is present,
 * and a full-width 1dp divider below. The whole row is clickable and passes row.phone to the
 * owning TelriLorFragment's call method.
 */
package app.telrilor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import androidx.compose.foundation.layout.Spacer
import com.alritor.crewtracksandroid.ui.telriLor.TelriLorFragment

class TelriLorItem(
    private val fragment: TelriLorFragment,
    val row: TelriLorDataRow,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // background and clickable come before padding, so both the colour and the tap area cover
        // the 16dp padding. The click passes row.phone even when it is null.
        val modifier = Modifier
            .background(ThemeColors.rowBackground)
            .clickable { fragment.call(row.phone) }
        Row(
            modifier = modifier.padding(16.dp),
        ) {
            // With a phone, the name takes 6/10 of the remaining width and the number takes 4/10.
            // Without a phone, the name is the only weighted child and fills the row.
            Text(text = row.name, modifier = Modifier.weight(6f))
            val phone = row.phone
            if (phone != null) {
                Text(
                    text = phone,
                    modifier = Modifier.weight(4f),
                    color = ThemeColors.phoneText,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                )
            }
        }
        Spacer(
            modifier = Modifier
                .background(ThemeColors.divider)
                .height(1.dp)
                .fillMaxWidth(),
        )
    }
}
