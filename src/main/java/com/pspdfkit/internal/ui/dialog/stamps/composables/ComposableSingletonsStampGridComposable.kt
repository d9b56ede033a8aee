/*
 * Holds one reusable composable lambda that draws the back-arrow icon, created a single time with
 * its own fixed key and with tracked set to false.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.pspdfkit.R

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsStampGridComposable {
    @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
    val `lambda-1`: @JvmSuppressWildcards @Composable() () -> Unit = composableLambdaInstance(
        key = -866_984_801,
        tracked = false,
        block = @Composable {
            // The icon gets an empty string as its content description.
            Icon(painterResource(id = R.drawable.pspdf__ic_arrow_back), "")
        }
    ) as @Composable () -> Unit
}
