// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.magnifier.MagnifierManager
// (shows the magnifier over the page while text or a point is being picked).
package com.pspdfkit.internal.views.magnifier;

public class MagnifierManager {
}
