// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.signatures.SignatureColorOptions (the three ink colours
// the signature pad offers), with only option1, which the signature screen reads: black by default.
package com.pspdfkit.ui.signatures;

import android.content.Context;
import android.graphics.Color;

public class SignatureColorOptions {
    private final int option1;

    public SignatureColorOptions() { this(Color.BLACK); }

    public SignatureColorOptions(int option1) { this.option1 = option1; }

    /** The first ink colour offered. */
    public int option1(Context context) { return option1; }
}
