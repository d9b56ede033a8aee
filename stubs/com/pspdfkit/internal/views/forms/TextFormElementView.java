// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.forms.TextFormElementView (the
// edit text laid over a text form field), with only the members that views/forms (NoScrollInputFilter,
// TextFormDialogClickListener, TextFormElementValueAdapter) call: the text size for a candidate value,
// and the dialog-click and boolean-value hooks, which do nothing here.
package com.pspdfkit.internal.views.forms;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

public class TextFormElementView extends AppCompatEditText {

    public TextFormElementView(Context context) {
        super(context);
    }

    /** The text size the field uses for {@code text}: the view's current size. */
    public float calculateTextSizeForCurrentFormElement(String text) {
        return getTextSize();
    }

    public static void onFirstActionDialogClick(TextFormElementView view, DialogInterface dialog, int which) {
    }

    public static void onOtherActionDialogClick(TextFormElementView view, DialogInterface dialog, int which) {
    }

    public static void acceptBooleanValue(TextFormElementView view, Boolean value) {
    }

    public static Object applyBooleanValue(TextFormElementView view, Boolean value) {
        return value;
    }
}
