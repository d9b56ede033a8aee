/*
 * Title view for the signature info dialog whose close and back buttons take the color set for the
 * title text, so one call recolors the text and both buttons together.
 */
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;

import com.pspdfkit.internal.ui.dialog.utils.DialogTitleView;

class SignatureInfoDialogTitleView extends DialogTitleView {
    public SignatureInfoDialogTitleView(Context context) {
        this(context, null);
    }

    @Override
    public void setTitleTextColor(int color) {
        super.setTitleTextColor(color);
        setCloseButtonColor(color);
        setBackButtonColor(color);
    }

    public SignatureInfoDialogTitleView(Context context, DialogTitleViewStyle style) {
        super(context, style);
    }
}
