// Stand-in for the PDF SDK's public page drawable (com.pspdfkit.ui.drawable.PdfDrawable): a Drawable drawn over a page.
package com.pspdfkit.ui.drawable;

import android.graphics.drawable.Drawable;

public abstract class PdfDrawable extends Drawable {
}
