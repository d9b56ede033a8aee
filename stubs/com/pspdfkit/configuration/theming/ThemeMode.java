// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.configuration.theming.ThemeMode.
package com.pspdfkit.configuration.theming;

public enum ThemeMode { DEFAULT, NIGHT }
