// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.BlendMode.
package com.pspdfkit.annotations;

public enum BlendMode { NORMAL, MULTIPLY, SCREEN, OVERLAY, DARKEN, LIGHTEN, COLORDODGE, COLORBURN, HARDLIGHT, SOFTLIGHT, DIFFERENCE, EXCLUSION, HUE, SATURATION, COLOR, LUMINOSITY }
