/*
 * Draws the bottom bar of an annotation list, with a clear-all text button at the start and an
 * edit icon button at the end. The styling object supplies the colors and the icon.
 * AnnotationListValues supplies the bar height and shadow elevation. A single flag enables or
 * disables both buttons, and when it is off their label and icon are drawn at half alpha. The
 * preview builds sample styling and values from the current context.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import com.pspdfkit.R
import com.pspdfkit.internal.annotations.AnnotationListValues
import com.pspdfkit.utils.debugTestTag
import java.util.Locale

@Composable
internal fun AnnotationListBottomBar(
    styling: AnnotationListBottomBarStyling,
    areEditButtonsEnabled: Boolean,
    onEditAnnotations: () -> Unit,
    onClearAnnotations: () -> Unit,
    values: AnnotationListValues,
    modifier: Modifier
) {
    // The caller's modifier is applied first, so the fixed height, shadow and background are added
    // after it. SpaceBetween with two children pushes the buttons to opposite ends.
    Row(
        modifier = modifier
            .height(values.bottomBarHeight)
            .shadow(elevation = values.bottomBarElevation)
            .background(Color(styling.backgroundColor)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(
            onClick = onClearAnnotations,
            modifier = Modifier
                .debugTestTag("Clear All Annotations Button"),
            enabled = areEditButtonsEnabled
        ) {
            // Locale.ROOT makes the uppercasing independent of the device locale, so a Turkish
            // locale, for example, does not change how "i" is cased. The color is set explicitly,
            // so the disabled look comes from the alpha here: 1.0 when enabled and 0.5 when
            // disabled.
            Text(
                text = stringResource(id = R.string.pspdf__clear_annotations)
                    .uppercase(Locale.ROOT),
                style = TextStyle(
                    color = Color(styling.iconColor).copy(
                        alpha = if (areEditButtonsEnabled) 1.0f else 0.5f
                    )
                )
            )
        }
        IconButton(
            onClick = onEditAnnotations,
            modifier = Modifier
                .debugTestTag("Edit Annotation Button"),
            enabled = areEditButtonsEnabled
        ) {
            // The tint follows the same alpha rule as the clear label, so both buttons dim
            // together. The content description gives the icon-only button an accessible label.
            Icon(
                painter = painterResource(
                    id = styling.editingIcon
                ),
                contentDescription = stringResource(id = R.string.pspdf__edit),
                tint = Color(styling.iconColor).copy(
                    alpha = if (areEditButtonsEnabled) 1.0f else 0.5f
                )
            )
        }
    }
}

@Preview
@Composable
internal fun Preview() {
    val context = LocalContext.current
    // Sample bar with a dark blue background, white icons, the edit drawable, enabled buttons and
    // no-op callbacks.
    AnnotationListBottomBar(
        AnnotationListBottomBarStyling(
            ContextCompat.getColor(context, R.color.pspdf__color_dark_blue),
            ContextCompat.getColor(context, R.color.pspdf__color_white),
            R.drawable.pspdf__ic_edit,
        ),
        true,
        {},
        {},
        AnnotationListValues(context, LocalDensity.current),
        Modifier.fillMaxWidth()
    )
}
