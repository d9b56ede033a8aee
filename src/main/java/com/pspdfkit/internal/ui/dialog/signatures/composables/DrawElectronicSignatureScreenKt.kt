/*
 * Builds the screen for drawing an electronic signature from a caller-supplied canvas view, a
 * color picker view, a save chip and an accept button. It picks one of two layouts. Wide layouts
 * stack the canvas above a divider and a horizontal picker, and narrow layouts lay a vertical
 * picker and the chip over the bottom of a full-size canvas. Both layouts share one saveable ink
 * color. Picker callbacks update it and push it into the canvas, and the view factories read it
 * when views are created. Visibility and selection of the chip and button come from parameters,
 * and changes are reported through callbacks.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.pspdfkit.R
import com.pspdfkit.internal.ui.dialog.signatures.DrawElectronicSignatureCanvasView
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureControllerView
import com.pspdfkit.internal.ui.dialog.signatures.SignatureCanvasView
import com.pspdfkit.ui.signatures.ElectronicSignatureOptions

/**
 * The canvas view instance is passed in rather than created here, so whichever branch is active
 * hosts the same object and its drawing.
 */
@Composable
fun DrawElectronicSignatureScreen(
    drawElectronicSignatureCanvasView: DrawElectronicSignatureCanvasView,
    isSaveChipSelected: Boolean,
    isSaveChipVisible: Boolean,
    isAcceptSignatureFabVisible: Boolean,
    isDeviceInLandscape: Boolean,
    hasSpaceForDialog: Boolean,
    canvasListener: SignatureCanvasView.Listener,
    signatureOptions: ElectronicSignatureOptions,
    onSignatureSaveStateChange: (Boolean) -> Unit,
    onAcceptSignatureClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Captured once so it can resolve the initial color option and, in the narrow branch, the
    // canvas background.
    val context = LocalContext.current
    // In landscape or when there is room for a dialog the controls go below the canvas.
    val isWideLayout = isDeviceInLandscape || hasSpaceForDialog
    // rememberSaveable keeps the picked color across recomposition and configuration changes, so
    // switching between the two layouts keeps the same ink. The first color option is only the
    // starting value.
    var colorInk by rememberSaveable { mutableIntStateOf(signatureOptions.signatureColorOptions.option1(context)) }

    Box(modifier = modifier.background(colorResource(R.color.pspdf__electronic_signature_bg_color))) {
        if (isWideLayout) {
            Column {
                // A factory runs only when its view is created, so the listener and ink color are
                // applied once here. The weight(1f) gives the canvas whatever height is left after
                // the divider and controls.
                AndroidView(
                    factory = { factoryContext ->
                        drawElectronicSignatureCanvasView.apply {
                            setListener(canvasListener)
                            setInkColor(colorInk)
                            setBackgroundColor(ContextCompat.getColor(factoryContext, R.color.pspdf__color_white))
                        }
                    },
                    modifier = Modifier.fillMaxSize().weight(1f)
                )
                Divider(
                    color = Color(0xFFA9A9AB),
                    thickness = dimensionResource(R.dimen.pspdf__signatures_divider_height)
                )
                // The Box lets the picker sit at the bottom start while the save chip is centered
                // over the same strip.
                Box(modifier = Modifier.fillMaxWidth()) {
                    AndroidView(
                        factory = { factoryContext ->
                            ElectronicSignatureControllerView(factoryContext).apply {
                                // Updates both the saved state and the canvas directly, because
                                // the canvas factory will not run again to read a new colorInk.
                                setListener { color ->
                                    colorInk = color
                                    drawElectronicSignatureCanvasView.setInkColor(color)
                                }
                                initColorButtons(signatureOptions.signatureColorOptions)
                                setOrientation(ElectronicSignatureControllerView.Orientation.HORIZONTAL)
                                // Restores the highlight from the saved color, so a picker
                                // recreated after rotation shows the color still in use.
                                setCurrentlySelectedColor(colorInk)
                            }
                        },
                        modifier = Modifier.align(Alignment.BottomStart)
                    )
                    SaveSignature(
                        isSaveChipVisible,
                        isSaveChipSelected,
                        onSignatureSaveStateChange,
                        Modifier
                            .padding(bottom = dimensionResource(R.dimen.pspdf__signatures_save_chip_bottom_margin))
                            .align(Alignment.BottomCenter)
                    )
                }
            }
        } else {
            // Here the canvas fills the whole box and the controls are drawn over its lower edge.
            // The background color is resolved with the composition context instead of the
            // factory's context.
            AndroidView(
                factory = {
                    drawElectronicSignatureCanvasView.apply {
                        setListener(canvasListener)
                        setInkColor(colorInk)
                        setBackgroundColor(ContextCompat.getColor(context, R.color.pspdf__color_white))
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
            // Bottom alignment keeps the vertical picker and the chip level at the bottom. The
            // chip's start padding separates it from the picker.
            Row(
                modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                AndroidView(
                    factory = { factoryContext ->
                        ElectronicSignatureControllerView(factoryContext).apply {
                            // Same two-way update as the wide branch, so either layout leaves the
                            // state and the canvas in step.
                            setListener { color ->
                                colorInk = color
                                drawElectronicSignatureCanvasView.setInkColor(color)
                            }
                            initColorButtons(signatureOptions.signatureColorOptions)
                            setOrientation(ElectronicSignatureControllerView.Orientation.VERTICAL)
                            setCurrentlySelectedColor(colorInk)
                        }
                    }
                )
                val bottomMargin = dimensionResource(R.dimen.pspdf__signatures_save_chip_bottom_margin)
                SaveSignature(
                    isSaveChipVisible,
                    isSaveChipSelected,
                    onSignatureSaveStateChange,
                    Modifier.padding(
                        start = dimensionResource(R.dimen.pspdf__electronic_signature_save_signature_chip_padding),
                        bottom = bottomMargin
                    )
                )
            }
        }

        // Declared last inside the Box, so the accept button draws above the canvas and controls
        // in both branches. AnimatedVisibility animates it in and out as the flag changes.
        AnimatedVisibility(
            visible = isAcceptSignatureFabVisible,
            modifier = Modifier.align(Alignment.BottomEnd)
        ) {
            // Arguments are positional, so their order must match the parameter order of
            // SignaturesFab.
            SignaturesFab(
                Modifier.padding(
                    end = dimensionResource(R.dimen.pspdf__signatures_fab_margin),
                    bottom = dimensionResource(R.dimen.pspdf__signatures_fab_margin)
                ),
                R.drawable.pspdf__ic_done,
                colorResource(R.color.pspdf__color_black),
                colorResource(R.color.pspdf__color_teal),
                dimensionResource(R.dimen.pspdf__signatures_fab_elevation),
                onAcceptSignatureClick
            )
        }
    }
}
