/*
 * Lays out the job screen for one equipment entry: a placeholder, then a read-only item card, an
 * actions header and a lazy list of job rows built by JobListContent.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.equipment.compose.EquipmentItem
import com.alritor.crewtracksandroid.R
import app.equipment.compose.EquipmentFragmentAction
import app.materials.ui.ActionDispatcher
import app.equipment.compose.JobListContent
import app.theme.ThemeColors
import androidx.compose.material.Text

@Composable
fun JobList(
   data: EquipmentItem,
   jobItems: List<Any>,
   showWorkOrders: Boolean,
   canAttach: Boolean,
   assign: ActionDispatcher,
   addJob: EquipmentFragmentAction,
) {
   EmptyPlaceholder()
   Column(Modifier) {
      // With no onClick and the default createWorkOrders, this card shows no checkbox, and
      // clickable false also hides the trailing icon.
      ItemCard(data, false, Modifier.background(ThemeColors.primary))
      Row(Modifier.background(ThemeColors.surface).fillMaxWidth()) {
         Text(stringResource(R.string.fragment_actions), Modifier.padding(12.dp),
            color = ThemeColors.primary, fontWeight = FontWeight.Bold)
      }
      // showWorkOrders is passed on as allowCreate.
      JobItemList(data, jobItems, showWorkOrders, canAttach, assign, addJob)
   }
}

@Composable
fun JobItemList(
   data: EquipmentItem,
   items: List<Any>,
   allowCreate: Boolean,
   canAttach: Boolean,
   assign: ActionDispatcher,
   addJob: EquipmentFragmentAction,
) {
   val context = LocalContext.current
   LazyColumn {
      // JobListContent returns a function over the LazyListScope, and invoking it with this makes
      // its items the list's rows; addJob::invoke passes the action as a plain function reference.
      JobListContent(items, allowCreate, canAttach, assign, data, context, addJob::invoke, 0).invoke(this)
   }
}
