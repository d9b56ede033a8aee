/*
 * Draws one equipment entry as a card of three stacked rows split by dividers: two header labels,
 * then the name and code, then the serial-number label beside the formatted hours. A checkbox
 * animates in when createWorkOrders is true, and a trailing icon appears when clickable is true.
 * The caller owns both the selection state and what a click does.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.equipment.compose.EquipmentItem
import com.alritor.crewtracksandroid.R
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import app.theme.ThemeColors

@Composable
fun ItemCard(
   data: EquipmentItem,
   clickable: Boolean,
   modifier: Modifier,
   createWorkOrders: Boolean = false,
   onClick: (() -> Unit)? = null,
) {
   Column(modifier) {
      Row(
         Modifier.padding(8.dp).fillMaxWidth().height(IntrinsicSize.Min),
         horizontalArrangement = Arrangement.SpaceBetween,
         verticalAlignment = Alignment.CenterVertically,
      ) {
         Text(stringResource(R.string.fragment_name_entry), fontSize = 14.sp)
         Text(stringResource(R.string.fragment_action_contextual), fontSize = 14.sp)
      }
      HorizontalDivider(color = ThemeColors.divider)
      // IntrinsicSize.Min makes the row as tall as its tallest child, so the vertical divider
      // spans the full row height.
      Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min), verticalAlignment = Alignment.CenterVertically) {
         // Inside a Row this resolves to the row-scoped AnimatedVisibility, so the checkbox
         // expands horizontally while fading.
         AnimatedVisibility(createWorkOrders) {
            // The new checked value is ignored: the box only mirrors data.selected and calls
            // onClick, so it stays unchanged until the caller changes isSelected.
            Checkbox(checked = data.selected, onCheckedChange = { onClick?.invoke() })
         }
         // Weights 3 and 1 split the width left after the fixed-width children: with 400 dp left,
         // the name gets 300 dp and the code 100 dp.
         Text(data.equipment.name, Modifier.weight(3f).padding(16.dp), fontSize = 18.sp)
         VerticalDivider(color = ThemeColors.divider)
         Text(data.equipment.code, Modifier.weight(1f).padding(12.dp), fontSize = 18.sp,
            textAlign = TextAlign.Center)
      }
      HorizontalDivider(color = ThemeColors.divider)
      Row(
         Modifier.fillMaxWidth().height(IntrinsicSize.Min),
         horizontalArrangement = Arrangement.SpaceBetween,
         verticalAlignment = Alignment.CenterVertically,
      ) {
         Text(stringResource(R.string.fragment_serial_number),
            Modifier.padding(8.dp).weight(1f), fontSize = 14.sp, textAlign = TextAlign.Center)
         VerticalDivider(color = ThemeColors.divider)
         Row(Modifier.padding(8.dp).weight(1f), verticalAlignment = Alignment.CenterVertically) {
            // Weights 10 and 1 give the hours text ten elevenths of this inner row when the icon
            // is shown, and all of it when clickable is false.
            Text(stringResource(R.string.fragment_last_worker, data.lastWorker),
               Modifier.weight(10f), fontSize = 16.sp, textAlign = TextAlign.Center)
            if (clickable) {
               // A null content description leaves the icon unannounced by accessibility services.
               Icon(painterResource(R.drawable.ic_navigation_next_item_light), null, Modifier.width(15.dp).weight(1f))
            }
         }
      }
   }
}

/** Whether the equipment row is checked in multiselect mode. */
private val EquipmentItem.selected: Boolean get() = isSelected

/** What the last-worker row shows for the equipment on this schedule: its hours, two decimals. */
private val EquipmentItem.lastWorker: String get() = String.format("%.2f", hours)
