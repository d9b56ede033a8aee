/*
 * Returns the same fixed dismiss threshold whatever DismissValue is asked for.
 */
package com.pspdfkit.internal.ui.annotations

import android.content.res.Configuration
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FixedThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.ui.unit.dp

// Dismissing requires a swipe over half of the screen width.
@OptIn(ExperimentalMaterialApi::class)
private class SwipeThresholdProvider(
    private val configuration: Configuration,
) : (DismissValue) -> ThresholdConfig {
    /**
     * The width is read from the configuration on each call; for example, a screen 360 dp wide
     * gives 180 dp.
     */
    override fun invoke(value: DismissValue): ThresholdConfig =
        FixedThreshold((configuration.screenWidthDp.toFloat() / 2).dp)
}
