// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureLayout
// (the base of the electronic signature dialog's pages), with only what DrawElectronicSignatureLayout uses:
// the page's listener, told about a created signature, its pad, and resetting it.
package com.pspdfkit.internal.ui.dialog.signatures

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.pspdfkit.signatures.Signature
import com.pspdfkit.ui.signatures.SignatureUiData

abstract class ElectronicSignatureLayout : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var electronicSignatureLayoutListener: Listener? = null

    abstract fun getCanvasView(): SignatureCanvasView

    abstract fun reset()

    interface Listener {
        fun onSignatureCreated(signature: Signature, storeSignatureSelected: Boolean)
        fun onSignatureUiDataCollected(signature: Signature, uiData: SignatureUiData)
    }
}
