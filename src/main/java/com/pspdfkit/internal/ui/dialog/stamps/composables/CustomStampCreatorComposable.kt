/*
 * Builds a screen for making a custom stamp, with a live preview, a title field, a colour grid,
 * date and time switches and an accept button. The composable keeps the text, colour, switch
 * states, subtitle and current picker item in saveable state. Each user edit first writes its own
 * piece of state and then rebuilds the picker item with updatePickerItem, starting from the
 * caller's original item and adding the current text, colour and subtitle. The preview is redrawn
 * from that item on every recomposition, and the accept button passes the latest item back to the
 * caller.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.utilities.PresentationUtils
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.utils.debugTestTag

/**
 * Vertical margin in dp above and below the colour grid.
 */
private const val COLOR_PICKER_MARGIN_DP = 16
/**
 * Upper bound on title characters; longer input is cut by take() in the text field handler rather
 * than rejected.
 */
private const val MAX_TITLE_LENGTH = 40
/**
 * Most swatches per grid row; FlowRow wraps the rest of the colour list onto further rows.
 */
internal const val NUM_COLUMNS = 5
/**
 * Horizontal padding in dp around the date and time switch rows.
 */
internal const val PADDING_HORIZONTAL = 10
/**
 * Taken off each swatch's computed size so neighbouring swatches leave a visible gap.
 */
private val COLOR_PICKER_ITEM_SPACING = 4.dp

/**
 * FlowRow is an experimental layout API, hence the opt-in; the caller supplies the styling
 * colours, the title and the back and accept callbacks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun CustomStampCreatorComposable(
    title: String,
    stampPickerItem: StampPickerItem?,
    onBackClick: () -> Unit,
    onStampAccepted: (StampPickerItem?) -> Unit,
    styling: StampPickerStyling,
    modifier: Modifier
) {
    val context = LocalContext.current
    // Built again on every recomposition from the current context and density; it supplies all the
    // paddings and grid spacing used below.
    val pickerValues = StampPickerValues(context, LocalDensity.current)

    // Holds the stamp as currently edited, starting from the caller's item; it is the value passed
    // to onStampAccepted.
    var pickerItem by rememberSaveable { mutableStateOf(stampPickerItem) }
    // Typed title text, starting empty, which keeps the accept button hidden until something is
    // entered.
    var customText by rememberSaveable { mutableStateOf("") }
    // Both switches start on, so the first subtitle is made with date and time both enabled.
    var isDateChecked by rememberSaveable { mutableStateOf(true) }
    var isTimeChecked by rememberSaveable { mutableStateOf(true) }
    // Subtitle text from getDate; it is stored rather than derived so it survives recreation and
    // is passed to every updatePickerItem call.
    var customSubtitle by rememberSaveable { mutableStateOf(getDate(context, isDateChecked, isTimeChecked)) }
    // Default colour is the third entry of the shared colour list, so that list must hold at least
    // three colours.
    var customColor by rememberSaveable { mutableIntStateOf(PresentationUtils.ANNOTATION_PICKER_DEFAULT_CUSTOM_STAMP_COLORS[2]) }
    val density = LocalDensity.current
    // Measured width in pixels, held with plain remember so it resets on recreation; it is 0 until
    // the first layout pass reports a size, then changes and triggers a recomposition that resizes
    // the swatches.
    var componentWidth by remember { mutableIntStateOf(0) }

    // The width is read from the Scaffold's own coordinates, so the swatch sizes follow the full
    // screen width and not the padded content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                backgroundColor = Color(styling.primaryColor)
            )
        },
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                componentWidth = coordinates.size.width
            }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            Column {
                // Rendered again on each recomposition from the current subtitle and picker item;
                // a null at any step of the drawable, bitmap and image-bitmap chain gives a null
                // preview.
                val stampImage = createStampDrawable(
                    context,
                    customSubtitle,
                    pickerItem
                )?.toBitmap()?.asImageBitmap()

                // Stamp preview and title input are only shown when the stamp could be rendered.
                if (stampImage != null) {
                    // The accessibility description uses the caller's original item title, not the
                    // edited text.
                    Image(
                        bitmap = stampImage,
                        contentDescription = stampPickerItem?.title,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(pickerValues.verticalPadding)
                    )

                    // Single-line field whose Done action only changes the keyboard key; accepting
                    // still goes through the floating button.
                    BasicTextField(
                        value = customText,
                        onValueChange = { newText ->
                            customText = newText.take(MAX_TITLE_LENGTH)
                            pickerItem = updatePickerItem(
                                context,
                                customColor,
                                customText,
                                customSubtitle,
                                stampPickerItem
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = pickerValues.horizontalPadding,
                                top = pickerValues.verticalPadding,
                                end = pickerValues.horizontalPadding
                            ),
                        textStyle = TextStyle(color = Color(styling.textColor)),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        singleLine = true,
                        decorationBox = { innerTextField ->
                            if (customText.isEmpty()) {
                                // Hint is drawn under the inner field only while the text is
                                // empty, and it takes the styling's hint colour.
                                Text(
                                    stringResource(id = R.string.pspdf__stamp_text),
                                    style = TextStyle(color = Color(styling.hintColor))
                                )
                            }
                            innerTextField()
                        }
                    )

                    // Separates the title area from the scrollable options and uses the same side
                    // padding as the field.
                    Divider(
                        modifier = Modifier.padding(
                            start = pickerValues.horizontalPadding,
                            top = pickerValues.verticalPadding,
                            end = pickerValues.horizontalPadding
                        )
                    )
                }
                // Colour grid and switches share one lazy list so they can scroll under the fixed
                // preview and title area.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        // Color picker grid
                        FlowRow(
                            modifier = Modifier.padding(vertical = COLOR_PICKER_MARGIN_DP.dp),
                            horizontalArrangement = Arrangement.spacedBy(pickerValues.colorGridSpacing),
                            verticalArrangement = Arrangement.spacedBy(pickerValues.colorGridSpacing),
                            maxItemsInEachRow = NUM_COLUMNS
                        ) {
                            // A swatch is created for each entry of the shared colour list, tagged
                            // by its index for UI tests.
                            PresentationUtils.ANNOTATION_PICKER_DEFAULT_CUSTOM_STAMP_COLORS.forEachIndexed { index, currentColor ->
                                Box(
                                    modifier = Modifier
                                        .padding(pickerValues.colorGridPadding)
                                        .debugTestTag("custom_stamp_color_picker_$index")
                                ) {
                                    // Side length is the block width for the measured component
                                    // width, converted from pixels to dp and reduced by the item
                                    // spacing; with componentWidth at 0 on the first frame the
                                    // size comes from 0 until the real width arrives.
                                    Spacer(
                                        modifier = Modifier
                                            .size(
                                                pxToDp(
                                                    calculateBlockWidthDimension(
                                                        componentWidth
                                                    ), density
                                                ) - COLOR_PICKER_ITEM_SPACING
                                            )
                                            .clip(RoundedCornerShape(pickerValues.colorGridPadding))
                                            .background(Color(currentColor))
                                            .clickable {
                                                // The colour is set before the rebuild so the new
                                                // item takes the tapped colour; the rebuild always
                                                // starts from the caller's stampPickerItem, not from
                                                // the edited pickerItem.
                                                customColor = currentColor
                                                pickerItem =
                                                    updatePickerItem(
                                                        context,
                                                        customColor,
                                                        customText,
                                                        customSubtitle,
                                                        stampPickerItem
                                                    )
                                            }
                                    )
                                    // The check mark follows colour value, not index, so it moves
                                    // to the tapped swatch as soon as customColor changes.
                                    if (currentColor == customColor) {
                                        // White tick drawn centred over the selected swatch.
                                        Icon(
                                            painter = painterResource(R.drawable.pspdf__ic_done),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .align(Alignment.Center)
                                                .debugTestTag("custom_stamp_check_$index"),
                                            tint = Color.White
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Second list item holding the date and time toggles.
                    item {
                        Column(modifier = Modifier.padding(horizontal = PADDING_HORIZONTAL.dp)) {
                            // date
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(stringResource(id = R.string.pspdf__date_switch))
                                // Toggling date rebuilds the subtitle from both switch states,
                                // then rebuilds the item; reversing these two steps would store
                                // the old subtitle in the item.
                                Switch(
                                    checked = isDateChecked,
                                    onCheckedChange = {
                                        isDateChecked = it
                                        customSubtitle = getDate(context, isDateChecked, isTimeChecked)
                                        pickerItem = updatePickerItem(
                                            context,
                                            customColor,
                                            customText,
                                            customSubtitle,
                                            stampPickerItem
                                        )
                                    },
                                    modifier = Modifier.debugTestTag("custom_stamp_date_switch"),
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = Color(styling.primaryColor),
                                        checkedTrackColor = Color(styling.primaryColor)
                                    )
                                )
                            }
                            // time
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(stringResource(id = R.string.pspdf__time_switch))
                                // Same order as the date switch: the time flag changes, the
                                // subtitle is recomputed from both flags, then the item is rebuilt
                                // with it.
                                Switch(
                                    checked = isTimeChecked,
                                    onCheckedChange = {
                                        isTimeChecked = it
                                        customSubtitle = getDate(context, isDateChecked, isTimeChecked)
                                        pickerItem = updatePickerItem(
                                            context,
                                            customColor,
                                            customText,
                                            customSubtitle,
                                            stampPickerItem
                                        )
                                    },
                                    modifier = Modifier
                                        .debugTestTag("custom_stamp_time_switch"),
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = Color(styling.primaryColor),
                                        checkedTrackColor = Color(styling.primaryColor)
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Fades in at the bottom end once any title text exists and hides again when the field
            // is cleared.
            AnimatedVisibility(
                visible = customText.isNotEmpty(),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = pickerValues.fabPadding, bottom = pickerValues.fabPadding)
                    .debugTestTag("fab_accept_custom_stamp")
            ) {
                // Hands the current edited item, which may be null, to the caller.
                FloatingActionButton(
                    onClick = { onStampAccepted(pickerItem) },
                    backgroundColor = Color(styling.customStampAcceptIconBackgroundColor)
                ) {
                    // The icon is optional: when the styling has no accept icon, or it cannot be
                    // turned into a bitmap, the button is drawn with no content.
                    styling.customStampAcceptIcon?.toBitmap()?.asImageBitmap()?.let { acceptIcon ->
                        Icon(
                            bitmap = acceptIcon,
                            contentDescription = null,
                            tint = Color(styling.customStampAcceptIconColor)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Design-time preview only, shown with the system UI around it.
 */
@Preview(showSystemUi = true)
@Composable
internal fun CustomStampCreatorComposablePreview() {
    // Uses the styling's default values.
    val stylingPreview = StampPickerStyling()
    // Starts from the predefined APPROVED stamp so the preview area has an image to render.
    CustomStampCreatorComposable(
        title = "Create Stamp",
        stampPickerItem = StampPickerItem.fromPredefinedType(LocalContext.current, PredefinedStampType.APPROVED)
            .build(),
        onBackClick = {},
        onStampAccepted = {},
        styling = stylingPreview,
        modifier = Modifier.fillMaxSize()
    )
}
