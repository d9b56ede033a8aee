/*
 * Builds a modal dialog's title bar as one horizontal row: a back icon, a single-line title that
 * fills the remaining width, and a close icon, with both icons starting hidden. Colours, height
 * and corner radius come from a DialogTitleViewStyle, or from a ModalDialogStyle when none is
 * given. The rounded background drawable is kept as a field so its colour can be changed after
 * construction. The style's title height is used as the bar's minimum height and is also returned
 * by getTitleHeight.
 */
package com.pspdfkit.internal.ui.dialog.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pspdfkit.R;

/**
 * Title bar of a modal dialog: the title on a coloured background with rounded top corners, between
 * a back button and a close button (both hidden unless a dialog shows them).
 */
public class DialogTitleView extends LinearLayout {

    /** What the title bar takes from its dialog's style. */
    public interface DialogTitleViewStyle {
        int getTitleBackgroundColor();

        int getTitleTextColor();

        int getTitleHeight();

        float getCornerRadius();
    }

    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView closeButton;
    private final GradientDrawable background;
    private final int titleHeight;

    public DialogTitleView(Context context, DialogTitleViewStyle style) {
        super(context);
        // Without a style the title bar takes the default modal dialog look.
        if (style == null) {
            style = new ModalDialogStyle(context);
        }
        // 16dp converted to pixels and rounded; at density 2.0 that is 32 px, used both as the
        // bar's side padding and as the title's inset from the icons.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        this.titleHeight = style.getTitleHeight();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(titleHeight);

        float radius = style.getCornerRadius();
        this.background = new GradientDrawable();
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top two corners are rounded.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
        background.setColor(style.getTitleBackgroundColor());
        setBackground(background);

        this.backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.pspdf__ic_arrow_back);
        backButton.setVisibility(GONE);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        this.titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setSingleLine(true);
        titleView.setPadding(padding, 0, padding, 0);
        // Zero width with weight 1 lets the title take whatever width the two icons leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        this.closeButton = new ImageView(context);
        closeButton.setImageResource(R.drawable.ic_close);
        closeButton.setVisibility(GONE);
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Must run after titleView is created, since setTitleTextColor writes to it.
        setTitleTextColor(style.getTitleTextColor());
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Background colour of the title bar. */
    public void setTitleColor(int color) {
        // Recolours the drawable that was set as the background, so the rounded top corners stay.
        background.setColor(color);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setCloseButtonColor(int color) {
        closeButton.setColorFilter(color);
    }

    public void setBackButtonColor(int color) {
        backButton.setColorFilter(color);
    }

    public int getTitleHeight() {
        return titleHeight;
    }
}
