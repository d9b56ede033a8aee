/*
 * Draws one signature row: a view-based SignatureView embedded through AndroidView, taking the
 * row's full width and height. The background switches to a theme color when the row is checked.
 * Clicks and long clicks anywhere on the row go to the callbacks that SignatureList supplies.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.pspdfkit.R
import com.pspdfkit.internal.ui.dialog.signatures.SignatureView
import com.pspdfkit.internal.utilities.ThemeUtils
import com.pspdfkit.signatures.Signature

@Composable
internal fun SignatureListItem(
    signature: Signature,
    onSignatureClick: () -> Unit,
    onSignatureLongClick: () -> Unit,
    isChecked: Boolean,
    modifier: Modifier,
) {
    // The color is looked up from the current context's theme on every recomposition.
    val checkedBackgroundColor = Color(LocalContext.current.getCheckedBackgroundColor())
    // The caller's modifier is extended here and handed to the Row through run, so click handling
    // and the checked background cover the whole row at the height the caller set.
    modifier
        .combinedClickable(
            onClick = onSignatureClick,
            onLongClick = onSignatureLongClick,
        )
        .background(color = if (isChecked) checkedBackgroundColor else Color.Transparent)
        .run {
            Row(
                modifier = this,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The factory runs once per item view; the update block re-applies the signature
                // whenever the same item later receives a different signature.
                AndroidView(
                    factory = { context ->
                        SignatureView(context).apply {
                            // Each row's SignatureView is given the same fixed id.
                            id = R.id.pspdf__signature_view
                            setSignature(signature)
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    update = { view -> view.setSignature(signature) },
                )
            }
        }
}

/**
 * Returns the packed color int that ThemeUtils resolves from the selected-item theme attribute and
 * the translucent color resource, and the caller wraps it in a Compose Color.
 */
private fun Context.getCheckedBackgroundColor(): Int {
    return ThemeUtils.getThemeColor(
        this,
        R.attr.pspdf__signatureListSelectedItemBackground,
        R.color.pspdf__color_translucent,
    )
}
