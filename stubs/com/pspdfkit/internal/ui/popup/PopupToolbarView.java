// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.popup.PopupToolbarView (the view of
// a popup toolbar): its item click listener and the click handler that the app's shared ClickHandler calls.
package com.pspdfkit.internal.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem;

public class PopupToolbarView extends LinearLayout {

    public interface OnItemClickListener {
        boolean onItemClicked(PopupToolbarMenuItem item);
    }

    private OnItemClickListener onItemClickListener;

    public PopupToolbarView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** An item's button was clicked: the listener is told which item. */
    public static void a(PopupToolbarView view, PopupToolbarMenuItem item, View clicked) {
        if (view.onItemClickListener != null) {
            view.onItemClickListener.onItemClicked(item);
        }
    }
}
