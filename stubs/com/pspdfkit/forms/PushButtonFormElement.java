// Stand-in for the PSPDFKit SDK's com.pspdfkit.forms.PushButtonFormElement (a button; its image can be set).
package com.pspdfkit.forms;

import android.graphics.Bitmap;
import com.pspdfkit.annotations.WidgetAnnotation;

public class PushButtonFormElement extends FormElement {
    private Bitmap bitmap;

    public PushButtonFormElement(String name, WidgetAnnotation annotation) { super(name, annotation); }

    @Override public FormType getType() { return FormType.PUSHBUTTON; }

    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    /** The action the button runs when pressed: its widget's action. */
    public com.pspdfkit.annotations.actions.Action getAction() { return getAnnotation() != null ? getAnnotation().getAction() : null; }
}
