/*
 * Draws a header for the stamp grid. On one full-width row, a stamp icon and create-stamp label
 * sit at the start, and a preview of the given stamp item with a chevron sits at the end. A
 * description line goes below the row. All spacing comes from StampPickerValues, which is built
 * from the current context and density. A preview function builds an item from a predefined type
 * so the header can render in tooling.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem

/**
 * Stamp picker header, used for selecting a custom stamp.
 */
@Composable
internal fun StampGridHeader(modifier: Modifier, item: StampPickerItem) {
    val context = LocalContext.current
    // Built anew each time this composable runs, from the current context and density; its
    // paddings size every gap in the header.
    val stampPickerValues = StampPickerValues(context, LocalDensity.current)

    // No bottom padding is set here; the description text's own vertical padding spaces the header
    // from what follows.
    val headerModifier = modifier
        .fillMaxWidth()
        .padding(
            start = stampPickerValues.horizontalPadding,
            top = stampPickerValues.horizontalPadding,
            end = stampPickerValues.verticalPadding
        )

    Column(headerModifier) {
        // SpaceBetween pushes the label group to the start edge and the stamp preview group to the
        // end edge of the full-width row.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                Icon(
                    painterResource(id = R.drawable.pspdf__ic_stamp),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(stampPickerValues.horizontalPadding))
                Text(text = stringResource(id = R.string.pspdf__create_stamp))
            }
            Row(
                Modifier.padding(top = stampPickerValues.verticalPadding, bottom = stampPickerValues.verticalPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The passed item is drawn through StampGridItem with a bare Modifier, so its size
                // is whatever that composable sets.
                StampGridItem(modifier = Modifier, item = item)
                Icon(painterResource(id = R.drawable.pspdf__ic_chevron_right), contentDescription = "")
            }
        }
        // Sits below the row, with headerPadding above and below it.
        Text(
            text = stringResource(R.string.pspdf__stamp_custom_description),
            modifier = Modifier.padding(top = stampPickerValues.headerPadding, bottom = stampPickerValues.headerPadding)
        )
    }
}

/**
 * Compose preview for the [StampGridHeader] composable.
 */
@Preview
@Composable
internal fun StampGridHeaderPreview() {
    val context = LocalContext.current
    // APPROVED is only a sample item, so the preview has a stamp to render.
    val item = StampPickerItem.fromPredefinedType(context, PredefinedStampType.APPROVED).build()
    StampGridHeader(
        modifier = Modifier.fillMaxWidth(),
        item = item
    )
}
