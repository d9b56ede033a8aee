// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.utils.recyclerview.GridListItem (a
// grid cell: an icon above its label).
package com.pspdfkit.internal.views.utils.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridListItem extends LinearLayout {
    private final ImageView iconView;
    private final TextView labelView;

    public GridListItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(iconView);
        addView(labelView);
    }

    public void setIcon(Drawable icon) { iconView.setImageDrawable(icon); }

    public void setIconBackground(Drawable background) { iconView.setBackground(background); }

    public void setIconPadding(int padding) { iconView.setPadding(padding, padding, padding, padding); }

    public void setLabel(String label) { labelView.setText(label); }

    public void setLabelTextColor(int color) { labelView.setTextColor(color); }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        iconView.setEnabled(enabled);
        labelView.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
