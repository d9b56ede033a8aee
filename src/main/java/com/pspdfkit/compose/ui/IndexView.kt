/*
 * Shows a page index string as small white text on a half-transparent black rounded pill, aligned
 * to the bottom center of the enclosing Box.
 */
package com.pspdfkit.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Composable that represent the Page Index View */
@Composable
internal fun BoxScope.IndexView(index: String, paddingValues: PaddingValues) {
    // Modifier order matters here: the first padding applies paddingValues outside the pill, the
    // background is then drawn, and the second padding adds 12.dp by 6.dp of space inside the pill
    // around the text.
    Text(
        text = index,
        modifier =
            Modifier.padding(paddingValues)
                .background(Color(0x80000000), RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .align(Alignment.BottomCenter),
        color = Color.White,
        fontSize = 12.sp
    )
}
