/*
 * Supplies the swipe-to-dismiss threshold as a fixed distance of half the screen width, the same
 * in either direction.
 */
package com.pspdfkit.internal.ui.bookmarks

import android.content.res.Configuration
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
internal class SwipeThresholdProvider(private val configuration: Configuration) {
    operator fun invoke(it: DismissDirection): ThresholdConfig {
        // For example, a screen 400 dp wide gives a 200 dp threshold.
        return FixedThreshold((configuration.screenWidthDp.toFloat() / 2).dp)
    }
}
