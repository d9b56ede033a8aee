package com.pspdfkit.internal.utilities

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Converts given [Dp] size to pixels.
 *
 * @param density - screen density of the device.
 * @return converted DP value in pixels.
 */
internal fun Dp.dpToPx(density: Density): Float {
    // The result depends on density. For example, 8.dp at density 2.0 gives 16f pixels.
    return with(density) { this@dpToPx.toPx() }
}

/**
 * Converts given [Float] value in pixels to DP.
 *
 * @param density - screen density of the device.
 * @return converted value in DPs.
 */
internal fun Float.pxToDp(density: Density): Dp {
    // This is the inverse of dpToPx. For example, 16f pixels at density 2.0 gives 8.dp.
    return with(density) { this@pxToDp.toDp() }
}

/**
 * Converts given [Float] value in pixels to SP sizing.
 *
 * @param density - screen density of the device.
 * @return converted value in SPs.
 */
internal fun Float.pxToSp(density: Density): TextUnit {
    // The result also depends on the font scale held by the Density, not just the screen density.
    return with(density) { this@pxToSp.toSp() }
}

/**
 * Converts given [Int] value in pixels to DP.
 *
 * @param density - screen density of the device.
 * @return converted value in DPs.
 */
internal fun Int.pxToDp(density: Density): Dp {
    // Int pixels are converted through Density.toDp(Int), for example 30 at density 3.0 gives
    // 10.dp.
    return with(density) { this@pxToDp.toDp() }
}

/**
 * Converts [px] pixels to the number of DPs, as a plain value (the function form the settings screen calls).
 */
@JvmName("pxToDpValue")
internal fun pxToDp(px: Float, density: Density): Float = px.pxToDp(density).value

/**
 * Converts [px] pixels to DP (the function form the stamp creator calls).
 */
@JvmName("pxToDpOf")
internal fun pxToDp(px: Int, density: Density): Dp = px.pxToDp(density)
