/*
 * Builds circular color-swatch drawables for a color picker, with a bordered ring drawn behind the
 * swatch when it is selected. initConstants must run first: it loads the border color, border
 * width and inset from resources into static fields that every create call shares. Until then,
 * create throws an AssertionError.
 */
package com.pspdfkit.internal.ui.dialog.signatures;

import androidx.core.content.ContextCompat;

import com.pspdfkit.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

class ColorButtonDrawableCreator {
    /**
     * Set by initConstants once the static values are loaded; create checks it before using them.
     */
    static boolean constantsInitialised = false;
    private static int borderColor;
    private static int borderWidth;
    private static int innerInset;

    public ColorButtonDrawableCreator() {
    }

    public static Drawable create(int color) {
        if (constantsInitialised) {
            GradientDrawable borderCircle = makeCircle(0, borderColor, borderWidth);
            GradientDrawable colorCircle = makeCircle(color, 0, 0);
            LayerDrawable selectedDrawable = new LayerDrawable(new Drawable[]{borderCircle, colorCircle});
            int inset = innerInset;
            // The color circle is inset by innerInset inside the ring so the border shows around
            // it.
            selectedDrawable.setLayerInset(1, inset, inset, inset, inset);
            // The unselected layer puts a default GradientDrawable underneath with the same inset,
            // so the swatch keeps the same size in both states.
            LayerDrawable unselectedDrawable = new LayerDrawable(new Drawable[]{new GradientDrawable(), colorCircle});
            int unselectedInset = innerInset;
            unselectedDrawable.setLayerInset(1, unselectedInset, unselectedInset, unselectedInset, unselectedInset);
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{16842913}, selectedDrawable);
            // StateListDrawable uses the first state set that matches, and the empty set matches
            // any state, so this entry must be added last or the selected entry would never be
            // reached.
            stateListDrawable.addState(new int[0], unselectedDrawable);
            return stateListDrawable;
        }
        throw new AssertionError("ColorButtonDrawableCreator constants have not been initialized");
    }

    public static void initConstants(Context context) {
        borderColor = ContextCompat.getColor(context, R.color.pspdf__color_electronic_signature_selected_border);
        borderWidth = (int) context.getResources().getDimension(R.dimen.pspdf__electronic_signature_canvas_controller_picker_circles_border_width);
        innerInset = (int) context.getResources().getDimension(R.dimen.pspdf__electronic_signature_canvas_controller_picker_circles_inner_inset);
        constantsInitialised = true;
    }

    /**
     * Returns a circle filled with fillColor and stroked with strokeWidth in strokeColor; create
     * passes a zero stroke width for the plain swatch.
     */
    private static GradientDrawable makeCircle(int fillColor, int strokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }
}
