/*
 * Draws a fixed-size loading card. A Column stacks a 50 dp circular progress indicator in the
 * accent colour above a label read from a string resource.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/**
 * Rounded card with a progress indicator above a centred label.
 */
object SettingsLoadingPlaceholder {

    @Composable
    fun Content() {

        // The size modifiers come after the background, so the rounded 4 dp surface fill covers
        // the whole 175 by 130 dp box.
        val modifier = Modifier
            .background(ThemeColors.surface, RoundedCornerShape(4.dp))
            .width(175.dp)
            .height(130.dp)

        // Centred arrangement and horizontal alignment keep the indicator and label grouped in the
        // middle of the card rather than at its top.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                Modifier.size(50.dp),
                color = ThemeColors.accent
            )
            // A 12 dp top padding separates the label from the indicator; centred alignment
            // matters when the label wraps within the 175 dp width.
            Text(
                stringResource(2131952977),
                Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Center
            )

        }

    }
}
