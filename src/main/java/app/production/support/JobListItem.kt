/*
 * Renders one row of a lazy list of production job items as a composable function object, which
 * the list calls with its item scope and the row index. The row shows the item code and name, the
 * completed amount coloured by validity, a status icon, and a trailing icon pinned to the end.
 * Each row is followed by a divider. Taps and long presses either toggle the row in the
 * list-detail model's selection or hand the row to the supplied callback, depending on the flags
 * and on whether multiselect is on.
 */
package app.production.support

import com.alritor.crewtracksandroid.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Checkbox
import app.ui.compose2.ListDetailViewModel
import app.ui2.IconCatalog
import androidx.compose.material3.HorizontalDivider
import app.theme.ThemeColors
import androidx.compose.material.Text
import java.text.NumberFormat
import java.util.Locale

/**
 * Keeps the row data and flags fixed for the object's lifetime; each invoke only reads jobs at the
 * given index, so the list must be rebuilt to show changed rows.
 */
class JobListItem(private val jobs: List<JobItemProductionData>,
                  private val focusManager: FocusManager,
                  private val actions: ListDetailViewModel<*>,
                  private val showCheckbox: Boolean,
                  private val readOnly: Boolean,
                  private val callbacks: (JobItemProductionData) -> Unit,
                  private val loading: Boolean):@Composable (LazyItemScope, Int) -> Unit
{
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int)
    {

        // index must be within jobs, otherwise the list lookup throws.
        val row = jobs[index]
        // The gesture handlers below are installed once, so they read the row through this state
        // to see the latest data after recomposition.
        val currentRow = rememberUpdatedState(row)

        Box {
            // Selected rows get the selected colour behind the whole row.
            val background = if (row.isSelected) ThemeColors.selectedRow else ThemeColors.rowBackground
            val defaultModifier = Modifier
                .background(background)
                .fillMaxWidth()

            Row (modifier = defaultModifier
                .pointerInput(Unit) {
                    // A tap always clears focus, then toggles selection only when
                    // multiselectEnabled is exactly true (null counts as off), otherwise passes
                    // the row to callbacks.
                    detectTapGestures(
                        onLongPress = {
                            if (showCheckbox && !readOnly) {
                                focusManager.clearFocus()
                                actions.toggleSelection(currentRow.value.multiselectId)
                            }
                        },
                        onTap = {
                            focusManager.clearFocus()
                            if (actions.multiselectEnabled.value == true) actions.toggleSelection(currentRow.value.multiselectId)
                            else callbacks(currentRow.value)
                        }
                    )
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                AnimatedVisibility(visible = loading)
                {
                    // Unlike the gestures, this uses the row captured in the current composition.
                    Checkbox(row.isSelected, onCheckedChange = { actions.toggleSelection(row.multiselectId) })
                }

                // The weight lets this column take the width left over in the row.
                Column (modifier = Modifier
                    .weight(10f)
                    .padding(start = 20.dp, top = 8.dp, bottom = 12.dp))
                {
                    // Long codes wrap to at most three lines and then end with an ellipsis.
                    Text(row.itemCode, fontSize = 18.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 3)
                    Text(row.itemName, fontSize = 14.sp)

                    Row (modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically)
                    {
                        Text(stringResource(R.string.lbl_complete), modifier = Modifier.padding(end = 6.dp), fontSize = 16.sp)

                        // A null amount shows the empty-value label and exactly 0.0 shows the none
                        // label. Any other value is formatted for the default locale without
                        // grouping, so 1234.5 shows as 1234.5 rather than 1,234.5, and at most
                        // three fraction digits are kept, so 1.23456 becomes 1.235. A null unit
                        // becomes an empty string.
                        val prodStr = row.amountCompleteForList.let {
                            when (it)     {
                                null -> stringResource(R.string.labelEmptyValue)
                                0.0 ->  stringResource(R.string.lbl_none)
                                else -> {
                                    val formatter = NumberFormat.getInstance(Locale.getDefault())
                                    formatter.isGroupingUsed = false
                                    stringResource(R.string.label_amountWithUnit, formatter.format(it), row.itemUnit ?: "")
                                }
                            }
                        }

                        // The amount colour follows isValid, the same flag that picks the icon
                        // below.
                        Text(prodStr, modifier = Modifier.padding(end = 8.dp), color = when { row.isValid -> ThemeColors.valid else -> ThemeColors.invalid }, fontSize = 16.sp, fontWeight = FontWeight.Bold)

                        if (row.isValid)
                        {
                            IconCatalog.PrimaryIcon()
                        }
                        else {
                            IconCatalog.SecondaryIcon()
                        }
                    }
                }
            }

            // trailing icon pinned to the end of the row
            IconCatalog.CaptionedIcon(24f, ThemeColors.iconTint, Modifier.padding(end = 24.dp).align(Alignment.CenterEnd))
        }

        // Sits outside the Box, so it draws under the full row, including the trailing icon.
        HorizontalDivider()
    }
}
