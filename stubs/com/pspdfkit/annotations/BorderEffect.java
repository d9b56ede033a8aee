// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.BorderEffect.
package com.pspdfkit.annotations;

public enum BorderEffect { NO_EFFECT, CLOUDY }
