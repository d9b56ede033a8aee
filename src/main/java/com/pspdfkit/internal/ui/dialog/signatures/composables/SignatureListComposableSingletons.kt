package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.pspdfkit.R
import androidx.compose.material.ContentAlpha

// Message shown inside the animated container when there are no signatures.
internal val noSignaturesContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(R.string.pspdf__no_signatures),
        color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
        fontSize = 21.sp,
        textAlign = TextAlign.Center
    )
}
