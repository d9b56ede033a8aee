/*
 * Renders one row of the annotation list as a Compose layout: a full-width box of fixed height
 * holding a row with the item's content on the left and an optional drag handle on the right. The
 * content shows a tinted annotation icon when the item carries an annotation, then a spacer, then
 * a title and an info line, each only when the item returns text for it. Colours and the handle
 * drawable come from the styling object, and sizes, padding and text size come from the values
 * object. A preview composes a sample stamp item in editing mode.
 */
package com.pspdfkit.internal.ui.annotations

import android.graphics.RectF
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.pspdfkit.R
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.internal.annotations.AnnotationListValues
import com.pspdfkit.internal.utilities.PresentationUtils
import com.pspdfkit.internal.utilities.ViewUtils
import com.pspdfkit.internal.views.outline.annotations.ListItem

/**
 * The caller's modifier comes first in the chain, so the width, height and background set here are
 * applied after whatever the caller passed in.
 */
@Composable
internal fun AnnotationListItem(
    item: ListItem,
    isItemEditableAndEditing: Boolean,
    styling: AnnotationListItemStyling,
    values: AnnotationListValues,
    modifier: Modifier
) {
    val context = LocalContext.current

    // Item base.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(values.listItemHeight)
            .background(color = Color(styling.backgroundColor))
    ) {
        // The inner content row takes weight 1f and fills the leftover width, so SpaceBetween
        // pushes the drag handle to the far end.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(values.itemPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Item content.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                // The icon appears only when the item has an annotation, so items without one
                // start directly with the spacer and text.
                item.annotation?.let { annotation ->
                    val iconColor = PresentationUtils.getAnnotationColor(annotation)
                    val iconDrawable = item.getIconDrawable(context, styling.defaultTextColor)
                    // If any step in this chain yields null, such as when no icon drawable exists,
                    // the icon is skipped with no placeholder.
                    iconDrawable?.toBitmap()?.asImageBitmap()?.let {
                        Icon(
                            bitmap = it,
                            contentDescription = null,
                            tint = Color(iconColor)
                        )
                    }
                }
                // The spacer is added even when no icon was drawn, so the text is still indented
                // by itemPadding.
                Spacer(modifier = Modifier.width(values.itemPadding))
                Column {
                    // The title is capped at one line, while the info text below has no line
                    // limit.
                    item.getTitle(context)?.let {
                        Text(
                            text = it,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(styling.defaultTextColor),
                                fontSize = values.itemTextSize
                            )
                        )
                    }
                    item.getInfo(context)?.let {
                        Text(
                            text = it,
                            style = TextStyle(
                                color = Color(styling.defaultInfoTextColor),
                                fontSize = values.itemTextSize
                            )
                        )
                    }
                }
            }

            // Draggable annotation edit mode.
            val dragHandle = ViewUtils.getDrawable(
                context,
                styling.dragHandleIcon,
                styling.dragHandleIconColor
            )

            // The handle fades in and out as the editing flag changes, but its drawable is still
            // looked up on every recomposition, even while hidden.
            AnimatedVisibility(
                visible = isItemEditableAndEditing
            ) {
                // The handle is tinted with the styling colour, which ViewUtils.getDrawable also
                // applies before the bitmap is made.
                dragHandle?.toBitmap()?.asImageBitmap()?.let {
                    Icon(
                        bitmap = it,
                        contentDescription = null,
                        tint = Color(styling.dragHandleIconColor)
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun AnnotationListItemPreview() {
    // The context is needed both to resolve the colour resources for the styling and to build the
    // list values.
    val context = LocalContext.current
    // The preview passes true for the editing flag, so the drag handle is visible.
    AnnotationListItem(
        item = ListItem.AnnotationListItem(
            StampAnnotation(
                2,
                RectF(100f, 400f, 500f, 100f),
                "Stamp with custom AP stream"
            ),
            true,
        ),
        isItemEditableAndEditing = true,
        styling = AnnotationListItemStyling(
            backgroundColor = ContextCompat.getColor(context, R.color.pspdf__color_white),
            defaultTextColor = ContextCompat.getColor(context, R.color.pspdf__color_black),
            defaultInfoTextColor = ContextCompat.getColor(context, R.color.pspdf__color_black),
            dragHandleIcon = R.drawable.pspdf__ic_drag_handle,
            dragHandleIconColor = ContextCompat.getColor(context, R.color.pspdf__color_black),
        ),
        values = AnnotationListValues(
            context,
            LocalDensity.current
        ),
        modifier = Modifier
    )
}
