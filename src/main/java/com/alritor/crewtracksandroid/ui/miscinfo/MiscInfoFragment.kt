/*
 * Renders a schedule's miscellaneous fields as an editable Compose form inside a page fragment.
 * renderContent collects field groups and the lock flag from the fragment's view model, flattens
 * the groups into one list and passes it to RenderScreen, which packs the fields into weighted
 * rows through MiscInfoFlowLayout. Each field becomes a label plus either a check control for
 * boolean fields or a character-filtered text editor, and every edit goes back through
 * model.setPropertyValue under the field's propertyId. Focus requesters are created per editable
 * field and linked by each field's focusIndex, so IME Next/Previous actions and Tab keys step
 * between fields.
 */
package com.alritor.crewtracksandroid.ui.miscinfo

import androidx.lifecycle.ViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.ui.compose.AlritorPageFragment
import com.alritor.crewtracksandroid.models.Schedule
import components.EditableText
import app.ui.compose4.thenIf
import app.controls.ExpandableItem
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import app.schedule.FieldType
import app.schedule.MiscInfoField
import app.schedule.ScheduleLayoutViewModel
import app.theme.ThemeColors
import app.theme.ButtonLabels
import widgets.ScheduleRow

class MiscInfoFragment: AlritorPageFragment() {
    /**
     * Scoped to this fragment through viewModels(), so the same model instance outlives
     * recompositions and configuration changes of the fragment.
     */
    override val model: ScheduleLayoutViewModel by viewModels()

    @Composable
    override fun renderContent() {
        // Until the flow emits, the list is empty and no fields are drawn.
        val groups by model.groups.collectAsState(emptyList())
        // Group boundaries are dropped; fields keep group order, then their order within each
        // group.
        val fields = groups.flatMap { it.fields }
        // Starts as true, so until the first value arrives every control is disabled, because
        // RenderItemRow inverts this flag.
        val scheduleLocked by model.scheduleLocked.collectAsState(true)
        RenderScreen(model, scheduleLocked, fields)
    }

    /**
     * A null schedule counts as invalid; otherwise the schedule's miscFeatureEnabled flag alone
     * decides.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean {
        return schedule?.miscFeatureEnabled ?: false
    }

    /**
     * Draws one field as a label followed by its editor. The enabled argument is inverted before
     * reaching the controls, so true means read-only. With weighted set, labelWidth, fieldWidth
     * and spacingWidth become Row weights: for example 2, 3 and 1 give the label 2/6 of the row,
     * the editor 3/6 and the spacer 1/6; without it, label and editor each take half.
     */
    @Composable
    fun RenderItemRow(
        field: MiscInfoField,
        onValueChange: (String) -> Unit,
        enabled: Boolean,
        weighted: Boolean,
        focusRequester: FocusRequester?,
        nextFocusRequester: FocusRequester?,
        previousFocusRequester: FocusRequester?,
        modifier: Modifier
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = field.label,
                modifier = Modifier
                    .weight(if (weighted) field.labelWidth.toFloat() else 1f)
                    .padding(end = 8.dp),
                textAlign = if (weighted) TextAlign.End else TextAlign.Start
            )
            // Boolean values are stored as "1" for checked and "0" for unchecked; any other value,
            // null included, shows as unchecked.
            if (field.type == FieldType.Boolean) {
                Row(
                    modifier = Modifier.thenIf(weighted) { weight(field.fieldWidth.toFloat()) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // In weighted mode the spacer pushes the check control to the end of its cell,
                    // lining it up with the end-aligned text editors.
                    if (weighted) {
                        Spacer(Modifier.weight(1f))
                    }
                    // These two string resources are handed to showMessage when the control is
                    // clicked.
                    val message = ButtonLabels(stringResource(2131953242), stringResource(2131952986))
                    ExpandableItem(
                        checked = (field.value == "1"),
                        onCheckedChange = { onValueChange(if (it) "1" else "0") },
                        enabled = !enabled,
                        onClick = { showMessage(message) }
                    )
                }
            } else {
                Row(
                    modifier = Modifier.weight(if (weighted) field.fieldWidth.toFloat() else 1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A float value is shown as typed, with a dot replaced by the decimal sign
                    // of the device locale. Example:
                    // "1234.5" appears as "1234,5" in a locale that uses a comma as the decimal
                    // sign.
                    val text = if (field.type == FieldType.Float) {
                        (field.value ?: "").replace('.', DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator)
                    } else {
                        field.value ?: ""
                    }
                    // Float gets a decimal keypad, Int and Date a numeric one, every other type a
                    // text keyboard.
                    val keyboardType = when (field.type) {
                        FieldType.Float -> KeyboardType.Decimal
                        FieldType.Int, FieldType.Date -> KeyboardType.Number
                        else -> KeyboardType.Text
                    }
                    // Each filter is wrapped in remember so the same lambda instance is kept
                    // across recompositions. Filters check characters one by one: for Int, "-12"
                    // passes, while "1.5" is rejected because of the dot.
                    val inputFilter: (String) -> Boolean = when (field.type) {
                        FieldType.Float -> remember<(String) -> Boolean> {
                            { input -> input.all { it.isDigit() || it == '.' || it == ',' || it == '-' } }
                        }
                        FieldType.Int -> remember<(String) -> Boolean> {
                            { input -> input.all { it.isDigit() || it == '-' } }
                        }
                        FieldType.Date -> remember<(String) -> Boolean> {
                            { input -> input.all { it.isDigit() || it == '/' } }
                        }
                        else -> remember<(String) -> Boolean> { { true } }
                    }
                    // An editable field with no next requester gets Done, which clears focus; the
                    // others get Next, which moves to the following requester.
                    val imeAction = if (nextFocusRequester != null) ImeAction.Next else ImeAction.Done
                    val focusManager = LocalFocusManager.current
                    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction)
                    val keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() },
                        onNext = { nextFocusRequester?.requestFocus() },
                        onPrevious = { previousFocusRequester?.requestFocus() }
                    )
                    // The same two labels go to EditableText as the message it shows while
                    // disabled.
                    val message = ButtonLabels(stringResource(2131953242), stringResource(2131952986))
                    EditableText(
                        text,
                        { onValueChange(it) },
                        Modifier
                            .weight(1f)
                            .onPreviewKeyEvent { event ->
                                // Tab and Shift+Tab move between the fields of the screen.
                                if (event.type == KeyEventType.KeyDown && event.key == Key.Tab) {
                                    // Without a requester, for example the first or last editable
                                    // field or a field with no focusIndex, the focus manager picks
                                    // the neighbour instead.
                                    if (event.isShiftPressed) {
                                        if (previousFocusRequester != null) previousFocusRequester.requestFocus()
                                        else focusManager.moveFocus(FocusDirection.Previous)
                                    } else {
                                        if (nextFocusRequester != null) nextFocusRequester.requestFocus()
                                        else focusManager.moveFocus(FocusDirection.Next)
                                    }
                                    // Returning true consumes the Tab press, so the editor never
                                    // receives it as input.
                                    true
                                } else {
                                    // Other keys, and Tab key-up events, continue to normal
                                    // handling.
                                    false
                                }
                            },
                        inputFilter,
                        enabled = !enabled,
                        disabledMessage = message,
                        textAlign = TextAlign.End,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        focusRequester = focusRequester
                    )
                    // Copied into a local so the null check smart-casts it for Text.
                    val unit = field.unit
                    if (unit != null) {
                        Text(
                            text = unit,
                            modifier = Modifier.padding(start = 8.dp),
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
            // Compose rejects a weight that is not positive, so the spacer is added only for a
            // positive spacingWidth and only in weighted mode.
            if (weighted && field.spacingWidth > 0) {
                Spacer(Modifier.weight(field.spacingWidth.toFloat()))
            }
        }
    }

    /**
     * Draws a full-width, bold, 20sp title on the theme's header colours.
     */
    @Composable
    fun RenderHeader(text: String) {
        Text(
            text = text,
            modifier = Modifier
                .background(ThemeColors.headerBackground)
                .padding(8.dp)
                .fillMaxWidth(),
            color = ThemeColors.headerText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Lays out one field per row with unweighted label and editor halves, sharing the same focus
     * wiring as the flow layout.
     */
    @Composable
    fun MiscInfoColumn(
        model: ScheduleLayoutViewModel,
        enabled: Boolean,
        fields: List<MiscInfoField>
    ) {
        // One focus requester per editable (non-boolean) field.
        val editableCount = fields.filter { it.type != FieldType.Boolean }.size
        // All requesters are rebuilt together when the editable count changes. Example: three
        // editable fields give indices 0 to 2, so the field with focusIndex 2 has no next
        // requester and shows Done.
        val requesters = remember(editableCount) { List(editableCount) { FocusRequester() } }
        Spacer(Modifier.height(4.dp))
        for (field in fields) {
            // The change callback reads key when invoked, so it writes to the propertyId of the
            // latest composition.
            val key by rememberUpdatedState(field.propertyId)
            // Recomputed when `requesters` or the field's focus index change. `requesters[it]`
            // throws if `focusIndex` is not below the count of non-boolean fields.
            val focusRequester = remember(requesters, field.focusIndex) { field.focusIndex?.let { requesters[it] } }
            // getOrNull yields null past either end, for example index 0 has no previous
            // requester, and Shift+Tab then falls back to the focus manager.
            val nextFocusRequester = remember(requesters, field.focusIndex) { field.focusIndex?.let { requesters.getOrNull(it + 1) } }
            val previousFocusRequester = remember(requesters, field.focusIndex) { field.focusIndex?.let { requesters.getOrNull(it - 1) } }
            RenderItemRow(
                field,
                { model.setPropertyValue(key, it) },
                enabled,
                false,
                focusRequester,
                nextFocusRequester,
                previousFocusRequester,
                Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
            )
        }
        Spacer(Modifier.height(4.dp))
    }

    /**
     * Packs fields into Rows by their width units and gives each field a share of its Row by
     * field.weight, with focus links built the same way as in MiscInfoColumn.
     */
    @Composable
    fun MiscInfoFlowLayout(
        model: ScheduleLayoutViewModel,
        enabled: Boolean,
        fields: List<MiscInfoField>
    ) {
        // One focus requester per editable (non-boolean) field.
        val editableCount = fields.filter { it.type != FieldType.Boolean }.size
        val requesters = remember(editableCount) { List(editableCount) { FocusRequester() } }
        Spacer(Modifier.height(8.dp))

        // Fields are packed into rows until their combined widths reach 12 units.
        val rows = ArrayList<List<MiscInfoField>>()
        var row = ArrayList<MiscInfoField>()
        var width = 0
        for (field in fields) {
            // A field is added before the width check, so a row can end above 12 and a single
            // field of 12 or more units gets a row of its own.
            row.add(field)
            width += field.labelWidth + field.fieldWidth + field.spacingWidth
            // Example: fields of 4, 4 and 2 units reach 10; a fourth field of 2+3+0 units brings
            // the total to 15, which closes the row with all four fields, and counting restarts at
            // 0.
            if (width >= 12) {
                rows.add(row)
                row = ArrayList()
                width = 0
            }
        }
        // Keeps the last fields whose widths never reached 12.
        if (row.isNotEmpty())
            rows.add(row)

        for (rowFields in rows) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (field in rowFields) {
                    val key by rememberUpdatedState(field.propertyId)
                    // The cached requesters are recomputed when the requester list or the focus
                    // index of the field changes.
                    val focusRequester = remember(requesters, field.focusIndex) { field.focusIndex?.let { requesters[it] } }
                    val nextFocusRequester = remember(requesters, field.focusIndex) { field.focusIndex?.let { requesters.getOrNull(it + 1) } }
                    val previousFocusRequester = remember(requesters, field.focusIndex) { field.focusIndex?.let { requesters.getOrNull(it - 1) } }
                    // The outer weight splits the Row between fields by field.weight, while the
                    // inner label, editor and spacer split uses the width units.
                    RenderItemRow(
                        field,
                        { model.setPropertyValue(key, it) },
                        enabled,
                        true,
                        focusRequester,
                        nextFocusRequester,
                        previousFocusRequester,
                        Modifier
                            .weight(field.weight.toFloat())
                            .padding(vertical = 8.dp)
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }

    /**
     * Hosts the flow layout in a ScheduleRow whose taps clear focus from whichever field holds it.
     */
    @Composable
    fun RenderScreen (
        model: ScheduleLayoutViewModel,
        enabled: Boolean,
        fields: List<MiscInfoField>
    ) {
        // Read during composition because it is a CompositionLocal, which cannot be read inside
        // the pointerInput block.
        val focusManager = LocalFocusManager.current
        ScheduleRow(
            modifier = Modifier.pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
        ) {
            MiscInfoFlowLayout(
                model,
                enabled,
                fields
            )
        }
    }
}
