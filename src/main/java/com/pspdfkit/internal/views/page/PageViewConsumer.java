/*
 * An RxJava consumer bound to a PageView. It receives either rendered Integer values (code 0) or
 * render errors (any other code), so one class can fill both the value and the error slot of a
 * subscription.
 */
package com.pspdfkit.internal.views.page;

import io.reactivex.rxjava3.functions.Consumer;

public final class PageViewConsumer implements Consumer {
    public final int type;
    public final PageView pageView;

    public PageViewConsumer(PageView pageView, int i) {
        this.type = i;
        this.pageView = pageView;
    }

    @Override // functional.ThrowingConsumer
    public final void accept(Object obj) {
        // An instance built for values that receives a Throwable, or one built for errors that
        // receives an Integer, fails the cast at run time.
        switch (this.type) {
            case 0:
                PageView.onRenderedValue(this.pageView, (Integer) obj);
                return;
            default:
                PageView.onRenderError(this.pageView, (Throwable) obj);
                return;
        }
    }
}
