// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.dialog.ActionMenuDialog (the dialog
// that shows the share/action menu): its context, its styled attributes, and the item clicks that its
// layout reports, which go to the listener it was given.
package com.pspdfkit.internal.ui.dialog;

import android.content.Context;
import android.content.res.TypedArray;

import com.pspdfkit.R;
import com.pspdfkit.ui.actionmenu.ActionMenuItem;

public class ActionMenuDialog {
    /** Told about clicks on the menu's items. */
    public interface ActionMenuDialogListener {
        void onItemClick(ActionMenuItem item);
        boolean onItemLongClick(ActionMenuItem item);
    }

    private final Context context;
    private final ActionMenuDialogListener listener;

    public ActionMenuDialog(Context context, ActionMenuDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public Context getContext() { return context; }

    public void onItemClick(ActionMenuItem item) {
        if (listener != null) listener.onItemClick(item);
    }

    public boolean onItemLongClick(ActionMenuItem item) {
        return listener != null && listener.onItemLongClick(item);
    }

    /** The action menu's style attributes (the caller recycles them). */
    public static TypedArray getActionMenuStyle(Context context) {
        return context.getTheme().obtainStyledAttributes(null, R.styleable.pspdf__ActionMenu, R.attr.pspdf__actionMenuStyle, R.style.PSPDFKit_ActionMenu);
    }
}
