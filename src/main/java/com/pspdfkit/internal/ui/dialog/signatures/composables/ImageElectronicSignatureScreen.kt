/*
 * Builds the image signature screen: a canvas view fills the space above a bottom strip that holds
 * the save-signature chip and the accept button. The caller owns the canvas view and all state.
 * This composable attaches the listeners, passes the visibility and selection flags down, and
 * reports clicks through callbacks. In a wide layout a divider separates the strip, and both
 * controls are centered vertically; otherwise they sit in the bottom corners.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.pspdfkit.R
import com.pspdfkit.internal.document.image.IntentChooserImagePickerFragment
import com.pspdfkit.internal.ui.dialog.signatures.ImageElectronicSignatureCanvasView
import com.pspdfkit.internal.ui.dialog.signatures.SignatureCanvasView

@Composable
internal fun ImageElectronicSignatureScreen(
    imageElectronicSignatureCanvasView: ImageElectronicSignatureCanvasView,
    canvasListener: SignatureCanvasView.Listener,
    imagePickerListener: IntentChooserImagePickerFragment.OnImagePickedListener,
    onAcceptSignatureClicked: () -> Unit,
    isAcceptFabVisible: Boolean,
    isSaveChipVisible: Boolean,
    isSaveChipSelected: Boolean,
    onSignatureSaveStateChange: (Boolean) -> Unit,
    isDeviceInLandscape: Boolean,
    hasSpaceForDialog: Boolean,
    modifier: Modifier = Modifier
) {
    // The context is read from composition because the factory lambda below ignores its own
    // context parameter and uses this one for the color lookup.
    val context: Context = LocalContext.current

    // In landscape or when shown as a dialog, a divider is drawn and the controls are centered vertically.
    val hasWideLayout = isDeviceInLandscape || hasSpaceForDialog

    Column(modifier = modifier) {
        // The factory runs only when the view is first created, so the background and both
        // listeners are set once; with no update block, later recompositions do not reapply them.
        // The weight of 1 gives the canvas all the height left after the divider and the control
        // strip.
        AndroidView(
            factory = {
                imageElectronicSignatureCanvasView.apply {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.pspdf__color_white))
                    setListener(canvasListener)
                    setOnImagePickedListener(imagePickerListener)
                }
            },
            modifier = Modifier.fillMaxSize().weight(1f)
        )
        // The divider appears only in the wide layout, between the canvas and the controls.
        if (hasWideLayout) {
            Divider(
                color = Color(0xFFA9A9AB),
                thickness = dimensionResource(R.dimen.pspdf__signatures_divider_height)
            )
        }
        // A Box lets the chip and the button share one row while each is aligned on its own; for
        // example, in portrait without dialog space they go to BottomStart and BottomEnd.
        Box(modifier = Modifier.fillMaxWidth()) {
            SaveSignature(
                isSaveChipVisible = isSaveChipVisible,
                isSaveChipSelected = isSaveChipSelected,
                onSignatureSaveStateChange = onSignatureSaveStateChange,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.pspdf__electronic_signature_save_signature_chip_padding))
                    .align(if (hasWideLayout) Alignment.Center else Alignment.BottomStart)
            )
            // The fully qualified name selects the plain overload instead of the ColumnScope
            // extension that the enclosing Column would otherwise supply.
            androidx.compose.animation.AnimatedVisibility(
                visible = isAcceptFabVisible,
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.pspdf__signatures_fab_margin))
                    .align(if (hasWideLayout) Alignment.CenterEnd else Alignment.BottomEnd)
            ) {
                // Tapping the button only calls onAcceptSignatureClicked; the button is shown or
                // hidden through isAcceptFabVisible.
                SignaturesFab(
                    backgroundColor = colorResource(R.color.pspdf__color_teal),
                    elevation = dimensionResource(R.dimen.pspdf__signatures_fab_elevation),
                    icon = R.drawable.pspdf__ic_done,
                    tint = colorResource(R.color.pspdf__color_black),
                    onClick = onAcceptSignatureClicked
                )
            }
        }
    }
}
