// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.dialog.signatures.SaveSignatureChip
// (the "save signature" toggle of the signature dialog): a text view whose selected state is the toggle.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.widget.TextView;

public class SaveSignatureChip extends TextView {
    public SaveSignatureChip(Context context) { super(context); }
}
