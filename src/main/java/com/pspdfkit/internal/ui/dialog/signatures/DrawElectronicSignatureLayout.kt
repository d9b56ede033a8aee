/*
 * Hosts a Compose screen inside a RelativeLayout and wires it to a native drawing canvas, the
 * accept FAB's visibility and the save chip's selection. Canvas listener callbacks write the
 * Compose state objects, which recomposes the screen. Tapping accept hands the drawn signature to
 * electronicSignatureLayoutListener. Every constructor calls init after super, and the property
 * initializers have run by then, so the canvas already exists when the Compose content captures
 * it.
 */
package com.pspdfkit.internal.ui.dialog.signatures

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.pspdfkit.R
import com.pspdfkit.configuration.signatures.SignatureSavingStrategy
import com.pspdfkit.internal.ui.composables.createComposeView
import com.pspdfkit.internal.ui.dialog.signatures.composables.DrawElectronicSignatureScreen
import com.pspdfkit.internal.utilities.DeviceUtils
import com.pspdfkit.signatures.Signature
import com.pspdfkit.ui.signatures.ElectronicSignatureOptions

/**
 * The custom layout that contains a view for drawing the signature
 *
 * <p> The layout also shows the accept FAB and the save signature chip.
 */
@SuppressLint("ViewConstructor")
internal class DrawElectronicSignatureLayout : ElectronicSignatureLayout, SignatureCanvasView.Listener {

    /**
     * getContext() is usable here because property initializers run after the superclass
     * constructor. The same canvas instance is passed into the composable and returned by
     * getCanvasView.
     */
    private val drawElectronicSignatureCanvasView: DrawElectronicSignatureCanvasView = DrawElectronicSignatureCanvasView(getContext())
    private val isAcceptSignatureFabVisible = mutableStateOf(false)

    /**
     * The composable both reads this state and writes it through onSignatureSaveStateChange. Its
     * value at accept time becomes the save flag passed to onSignatureCreated.
     */
    internal val isSaveSignatureChipSelected = mutableStateOf(false)

    /**
     * Computed once in init from the dialog dimension resources, then passed unchanged to every
     * recomposition.
     */
    private var hasSpaceForDialog: Boolean = false

    constructor(context: Context, signatureOptions: ElectronicSignatureOptions) : super(context) {
        init(context, signatureOptions)
    }

    constructor(context: Context, attrs: AttributeSet?, signatureOptions: ElectronicSignatureOptions) : super(context, attrs) {
        init(context, signatureOptions)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, signatureOptions: ElectronicSignatureOptions) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, signatureOptions)
    }

    private fun init(context: Context, signatureOptions: ElectronicSignatureOptions) {
        id = R.id.pspdf__electronic_signatures_draw_signature
        hasSpaceForDialog = DeviceUtils.hasSpaceForDialog(
            context.resources,
            R.dimen.pspdf__electronic_signature_dialog_width,
            R.dimen.pspdf__electronic_signature_dialog_height,
        )
        drawElectronicSignatureCanvasView.setEnableStylusAutoDetection(signatureOptions.enableStylusOnDetection)
        val childView = createComposeView(context)
        childView.setContent {
            // The chip is visible only under SAVE_IF_SELECTED. Any other strategy keeps it hidden
            // for the screen's life.
            val isSaveChipVisible by rememberSaveable {
                mutableStateOf(signatureOptions.signatureSavingStrategy == SignatureSavingStrategy.SAVE_IF_SELECTED)
            }
            val isSaveChipSelected by isSaveSignatureChipSelected
            DrawElectronicSignatureScreen(
                drawElectronicSignatureCanvasView = drawElectronicSignatureCanvasView,
                isSaveChipSelected = isSaveChipSelected,
                isSaveChipVisible = isSaveChipVisible,
                isAcceptSignatureFabVisible = isAcceptSignatureFabVisible.value,
                isDeviceInLandscape = childView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                hasSpaceForDialog = hasSpaceForDialog,
                canvasListener = this,
                signatureOptions = signatureOptions,
                onSignatureSaveStateChange = { isSaveSignatureChipSelected.value = it },
                onAcceptSignatureClick = { onAcceptSignatureClick() },
            )
        }
        addView(
            childView,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Does nothing when the canvas has no drawn signature. When one exists, UI data is reported
     * before onSignatureCreated, so the listener has it when creation is handled.
     */
    private fun onAcceptSignatureClick() {
        val createdElectronicSignature: Signature? = drawElectronicSignatureCanvasView.currentlyDrawnSignature
        createdElectronicSignature?.let {
            electronicSignatureLayoutListener?.onSignatureUiDataCollected(
                signature = it,
                uiData = drawElectronicSignatureCanvasView.createCurrentlyDrawnSignatureUiData(),
            )
            electronicSignatureLayoutListener?.onSignatureCreated(it, isSaveSignatureChipSelected.value)
        }
    }

    /**
     * A line counts only with at least MINIMUM_VALID_LINE_POINTS points. For example, lines of 3
     * and 9 points give false, but adding a 12-point line gives true. If getCurrentLines() returns
     * null, the result is also false.
     */
    private val shouldShowAcceptButton: Boolean
        get() = drawElectronicSignatureCanvasView.getCurrentLines()?.any { it.pointCount >= MINIMUM_VALID_LINE_POINTS } == true

    override fun onDrawingStart() = Unit

    override fun getCanvasView(): SignatureCanvasView = drawElectronicSignatureCanvasView

    /**
     * This only ever turns the FAB on. Hiding it is left to onSignatureCanvasCleared, so short
     * strokes after a valid one never hide it.
     */
    override fun onDrawingUpdated() {
        if (shouldShowAcceptButton) {
            isAcceptSignatureFabVisible.value = true
        }
    }

    override fun onSignatureCanvasCleared() {
        isAcceptSignatureFabVisible.value = false
    }

    /**
     * Restored lines go through the same threshold check, so a restored valid drawing shows the
     * FAB again without new strokes.
     */
    override fun onSignatureRestored() {
        if (shouldShowAcceptButton) {
            isAcceptSignatureFabVisible.value = true
        }
    }

    override fun reset() {
        drawElectronicSignatureCanvasView.clearCanvas()
    }

    companion object {
        /**
         * The point count a single stroke needs before the drawing is accepted as a signature.
         */
        private const val MINIMUM_VALID_LINE_POINTS = 10
    }
}
