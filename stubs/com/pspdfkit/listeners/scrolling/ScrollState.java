// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.listeners.scrolling.ScrollState.
package com.pspdfkit.listeners.scrolling;

public enum ScrollState { IDLE, DRAGGED, SETTLING }
