/*
 * Hosts a signature drawing canvas, an ink-color controller, a "store signature" checkbox and two
 * round buttons, one to accept and one to clear. The canvas and controller report back through
 * their listener interfaces, which this class implements. Drawing start, updates and clears are
 * answered by scaling the clear and accept buttons in or out. Pressing accept passes the drawn
 * signature to the registered Listener, first with its UI data and then with the checkbox state.
 * Ink color and checkbox visibility survive state restoration through SavedState, and the button
 * icons and colors come from the theme through Style.
 */
package com.pspdfkit.internal.ui.dialog.signatures

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pspdfkit.R
import com.pspdfkit.internal.ui.dialog.rx.ScaleViewOnSubscribe
import com.pspdfkit.internal.ui.dialog.signatures.composables.SignaturesFab
import com.pspdfkit.signatures.Signature
import com.pspdfkit.ui.signatures.SignatureUiData
import io.reactivex.rxjava3.core.Completable

internal class AddNewSignatureLayout : RelativeLayout, SignatureCanvasView.Listener, SignatureControllerView.Listener {

    /**
     * Callbacks fired only from the accept button, always in the order onSignatureUiDataCollected
     * then onSignatureCreated, both with the same signature instance.
     */
    interface Listener {
        fun onSignatureCreated(signature: Signature, storeSignatureSelected: Boolean)
        fun onSignatureUiDataCollected(signature: Signature, signatureUiData: SignatureUiData)
    }

    /**
     * Assigned in init, which the only constructor calls, so every lateinit field here is set once
     * construction returns.
     */
    internal lateinit var legacySignatureCanvasView: LegacySignatureCanvasView
    private lateinit var signatureControllerView: SignatureControllerView
    private lateinit var signatureStoreCheckbox: ComposeView
    private lateinit var acceptSignatureFab: ComposeView
    private lateinit var clearSignatureFab: FloatingActionButton
    /**
     * Compose state read inside the checkbox content, so changing it from either side recomposes
     * the checkbox.
     */
    private val isSaveSignatureCheckedState = mutableStateOf(value = false)

    private var listener: Listener? = null

    /**
     * Plain Boolean view of the Compose state, used by the checkbox callback and by the accept
     * button.
     */
    private var isSaveSignatureChecked: Boolean
        get() { return isSaveSignatureCheckedState.value }
        set(value) { isSaveSignatureCheckedState.value = value }

    constructor(
        context: Context,
        enableStylusOnDetection: Boolean,
    ) : super(context) {
        init(context, enableStylusOnDetection)
    }

    private fun init(context: Context, enableStylusOnDetection: Boolean) {
        // Inflating with attachToRoot true adds the children to this layout, which the
        // findViewById calls below rely on; each !! throws if the layout lacks that id.
        LayoutInflater.from(context).inflate(R.layout.pspdf__signature_layout_add_new_signature, this, true)
        val style = Style(context)
        gravity = Gravity.CENTER

        legacySignatureCanvasView = findViewById<LegacySignatureCanvasView>(R.id.pspdf__signature_canvas_view)!!
        legacySignatureCanvasView.setListener(this)

        signatureControllerView = findViewById<SignatureControllerView>(R.id.pspdf__signature_controller_view)!!
        signatureControllerView.setListener(this)

        signatureStoreCheckbox = findViewById<ComposeView>(R.id.pspdf__signature_store_checkbox)!!
        // The composition is disposed when the lifecycle of the hosting view tree is destroyed,
        // not when the view is detached.
        signatureStoreCheckbox.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        signatureStoreCheckbox.setContent {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checked value and the change callback share one state, so a tap writes the
                // new value and the recomposition shows it.
                Checkbox(
                    checked = isSaveSignatureChecked,
                    onCheckedChange = { isSaveSignatureChecked = it },
                    modifier = Modifier.testTag("PSPDF_SIGNATURE_STORE_CHECK_BOX"),
                )
                Text(text = stringResource(R.string.pspdf__store_signature))
            }
        }

        acceptSignatureFab = findViewById<ComposeView>(R.id.pspdf__signature_fab_accept_edited_signature)!!
        acceptSignatureFab.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        acceptSignatureFab.setContent {
            SignaturesFab(
                modifier = Modifier.testTag("PSPDF_ACCEPT_EDITED_SIGNATURE"),
                icon = style.acceptSignatureIcon,
                tint = Color(style.acceptSignatureIconColor),
                backgroundColor = Color(style.acceptSignatureIconBackgroundColor),
                elevation = dimensionResource(id = R.dimen.pspdf__signatures_fab_elevation),
            ) {
                // Nothing is reported if no listener is set or the canvas has no current
                // signature, so pressing accept then has no effect.
                val currentSignature = legacySignatureCanvasView.currentlyDrawnSignature
                if (listener != null && currentSignature != null) {
                    // UI data is delivered before the signature is reported as created.
                    listener!!.onSignatureUiDataCollected(currentSignature, legacySignatureCanvasView.createCurrentlyDrawnSignatureUiData())
                    listener!!.onSignatureCreated(currentSignature, isSaveSignatureChecked)
                }
            }
        }
        legacySignatureCanvasView.setEnableStylusAutoDetection(enableStylusOnDetection)

        clearSignatureFab = findViewById<FloatingActionButton>(R.id.pspdf__signature_fab_clear_edited_signature)!!
        clearSignatureFab.setImageResource(style.clearCanvasIcon)
        clearSignatureFab.setColorFilter(style.clearCanvasIconColor, PorterDuff.Mode.SRC_ATOP)
        clearSignatureFab.backgroundTintList = ColorStateList.valueOf(style.clearCanvasIconBackgroundColor)
        // Scale 0 keeps the clear button invisible until onDrawingStart scales it up.
        clearSignatureFab.scaleX = 0f
        clearSignatureFab.scaleY = 0f
        // Only the canvas is cleared here; the buttons shrink when the canvas reports
        // onSignatureCanvasCleared.
        clearSignatureFab.setOnClickListener { legacySignatureCanvasView.clearCanvas() }
    }

    /**
     * The Completable is lazy: nothing animates until it is subscribed, and then the view scales
     * over FAB_FADE_DURATION_MS.
     */
    private fun scaleDownView(view: View): Completable {
        return Completable.create(
            ScaleViewOnSubscribe(view, ScaleViewOnSubscribe.ScaleType.SCALE_DOWN, FAB_FADE_DURATION_MS.toLong()),
        )
    }

    private fun scaleUpView(view: View): Completable {
        return Completable.create(
            ScaleViewOnSubscribe(view, ScaleViewOnSubscribe.ScaleType.SCALE_UP, FAB_FADE_DURATION_MS.toLong()),
        )
    }

    // A single line needs more than one point to count as a signature.
    private fun shouldShowAcceptButton(): Boolean {
        // Examples: no lines gives false, one line with one point gives false, one line with two
        // points gives true, and two lines of any size give true.
        val currentLines = legacySignatureCanvasView.currentLines
        return (currentLines.size > 1 ||
            currentLines.size == 1 && currentLines[0].getPointCount() > 1)
    }

    /**
     * Each drawing start subscribes a fresh scale-up of the clear button.
     */
    override fun onDrawingStart() {
        scaleUpView(clearSignatureFab).subscribe()
    }

    override fun onDrawingUpdated() {
        // Checked only while the accept button isn't VISIBLE, so later drawing updates don't start
        // another scale-up.
        if (acceptSignatureFab.visibility != VISIBLE && shouldShowAcceptButton()) {
            scaleUpView(acceptSignatureFab).subscribe()
        }
    }

    override fun onInkColorChange(inkColor: Int) {
        legacySignatureCanvasView.setInkColor(inkColor)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Throws ClassCastException if the state wasn't produced by onSaveInstanceState below.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // The color goes to both the canvas and the controller so the selected swatch matches the
        // restored ink.
        legacySignatureCanvasView.setInkColor(savedState.inkColor)
        signatureControllerView.setCurrentlySelectedColor(savedState.inkColor)
        setStoreSignatureCheckboxVisible(savedState.isStoreSignatureCheckboxVisible)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.inkColor = legacySignatureCanvasView.inkColor
        // Only the checkbox visibility is saved; its checked value is not part of the saved state.
        savedState.isStoreSignatureCheckboxVisible = signatureStoreCheckbox.visibility == VISIBLE
        return savedState
    }

    @SuppressLint("CheckResult", "RxSubscribeOnError")
    override fun onSignatureCanvasCleared() {
        // concatWith runs the animations one after another: the accept button shrinks first, then
        // the clear button.
        scaleDownView(acceptSignatureFab).concatWith(scaleDownView(clearSignatureFab)).subscribe()
    }

    /**
     * Restoring skips animation and sets visibility and scale directly; the accept button is shown
     * only if the restored lines pass shouldShowAcceptButton.
     */
    override fun onSignatureRestored() {
        val shouldShowAcceptButton = shouldShowAcceptButton()
        if (shouldShowAcceptButton) {
            acceptSignatureFab.visibility = VISIBLE
            acceptSignatureFab.scaleX = 1f
            acceptSignatureFab.scaleY = 1f
        }
        clearSignatureFab.visibility = VISIBLE
        clearSignatureFab.scaleX = 1f
        clearSignatureFab.scaleY = 1f
    }

    /**
     * Goes through the same clearCanvas call as the clear button.
     */
    fun reset() {
        legacySignatureCanvasView.clearCanvas()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setStoreSignatureCheckboxVisible(visible: Boolean) {
        // GONE also removes the checkbox from the layout pass, not just from view.
        signatureStoreCheckbox.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Carries ink color and checkbox visibility on top of the superclass view state.
     */
    internal class SavedState : BaseSavedState {

        var inkColor = 0
        var isStoreSignatureCheckboxVisible = false

        constructor(superState: Parcelable?) : super(superState)
        /**
         * Fields are read in the same order writeToParcel writes them; changing one order without
         * the other corrupts restored values.
         */
        constructor(source: Parcel) : super(source) {
            inkColor = source.readInt()
            isStoreSignatureCheckboxVisible = source.readByte().toInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(inkColor)
            // The Boolean is stored as one byte, 1 for true and 0 for false, matching the == 1
            // check when reading.
            out.writeByte(if (isStoreSignatureCheckboxVisible) 1.toByte() else 0.toByte())
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Parcelable deserialization looks
             * up.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Resolves the button icons and colors from the theme once, when constructed.
     */
    class Style(context: Context) {
        private val ATTRS = R.styleable.pspdf__SignatureLayout
        private val DEF_STYLE_ATTR = R.attr.pspdf__signatureLayoutStyle
        private val DEF_STYLE_RES = R.style.PSPDFKit_SignatureLayout

        @DrawableRes
        val clearCanvasIcon: Int

        @ColorInt
        val clearCanvasIconColor: Int

        @ColorInt
        val clearCanvasIconBackgroundColor: Int

        @DrawableRes
        val acceptSignatureIcon: Int

        @ColorInt
        val acceptSignatureIconColor: Int

        @ColorInt
        val acceptSignatureIconBackgroundColor: Int

        init {
            // With a null AttributeSet, values come only from the theme's
            // pspdf__signatureLayoutStyle or the PSPDFKit_SignatureLayout style, and each read
            // below falls back to its default.
            val array: TypedArray = context.theme.obtainStyledAttributes(null, ATTRS, DEF_STYLE_ATTR, DEF_STYLE_RES)
            clearCanvasIcon = array.getResourceId(
                R.styleable.pspdf__SignatureLayout_pspdf__clearSignatureCanvasIcon,
                R.drawable.pspdf__ic_delete,
            )
            clearCanvasIconColor = array.getColor(
                R.styleable.pspdf__SignatureLayout_pspdf__clearSignatureCanvasIconColor,
                android.graphics.Color.WHITE,
            )
            clearCanvasIconBackgroundColor = array.getColor(
                R.styleable.pspdf__SignatureLayout_pspdf__clearSignatureCanvasIconBackgroundColor,
                android.graphics.Color.GRAY,
            )
            acceptSignatureIcon = array.getResourceId(
                R.styleable.pspdf__SignatureLayout_pspdf__acceptSignatureIcon,
                R.drawable.pspdf__ic_done,
            )
            acceptSignatureIconColor = array.getColor(
                R.styleable.pspdf__SignatureLayout_pspdf__acceptSignatureIconColor,
                ContextCompat.getColor(context, R.color.pspdf__color_white),
            )
            acceptSignatureIconBackgroundColor = array.getColor(
                R.styleable.pspdf__SignatureLayout_pspdf__acceptSignatureIconBackgroundColor,
                ContextCompat.getColor(context, R.color.pspdf__color_teal),
            )
            // Recycled after all six reads; reading from the array after this is not allowed.
            array.recycle()
        }
    }

    companion object {
        /**
         * Duration shared by every scale-up and scale-down animation.
         */
        private const val FAB_FADE_DURATION_MS = 200
        private const val LOG_TAG = "PSPDF.AddNewSignLayout"
    }
}
