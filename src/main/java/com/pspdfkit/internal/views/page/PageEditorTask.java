/*
 * A plain Runnable that carries a receiver, an argument and a type code. When run, it passes the
 * argument to one of four static handlers: update the magnifier, scroll a form to a rectangle,
 * focus a form element, or scroll the page editor to a rectangle.
 */
package com.pspdfkit.internal.views.page;

import android.graphics.RectF;

import com.pspdfkit.internal.views.forms.FormElementView;
import com.pspdfkit.internal.views.magnifier.MagnifierManager;

import common.CountedItem;

public final class PageEditorTask implements Runnable {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public PageEditorTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 1 and the default both scroll to a RectF, but code 1 expects a FormEditor receiver
        // and the default a PageEditor. Codes 0, 1 and 2 are matched explicitly, and anything else
        // takes the default.
        switch (this.type) {
            case 0:
                PageEditor.PageEditorGestureReceiver.updateMagnifier((MagnifierManager) this.receiver, (CountedItem) this.argument);
                return;
            case 1:
                FormEditor.onScrollToRect((FormEditor) this.receiver, (RectF) this.argument);
                return;
            case 2:
                FormEditor.onFormElementFocused((FormEditor) this.receiver, (FormElementView) this.argument);
                return;
            default:
                PageEditor.onScrollToRect((PageEditor) this.receiver, (RectF) this.argument);
                return;
        }
    }
}
