// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.signatures.SignatureUiData (how a signature was made in
// the signature dialog, handed to the dialog's listener with the signature); it carries nothing here.
package com.pspdfkit.ui.signatures;

public class SignatureUiData {
}
