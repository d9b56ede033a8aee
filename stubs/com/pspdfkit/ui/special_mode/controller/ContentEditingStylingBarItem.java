// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.ui.special_mode.controller.ContentEditingStylingBarItem.
package com.pspdfkit.ui.special_mode.controller;

public enum ContentEditingStylingBarItem { FONT_NAME, FONT_SIZE, FONT_COLOR, LINE_SPACING }
