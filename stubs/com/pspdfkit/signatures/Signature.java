// Stand-in for the PSPDFKit SDK's com.pspdfkit.signatures.Signature (an electronic signature: ink lines
// or an image, with its colour and size). No member of it is called by the project's files.
package com.pspdfkit.signatures;

public class Signature { }
