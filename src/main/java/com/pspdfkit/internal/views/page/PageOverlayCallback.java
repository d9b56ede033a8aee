/*
 * Implements five callback interfaces on one receiver typed as Object, so each instance works only
 * through the interface that fits its receiver's real class. The accept method routes a delivered
 * value by type code to error handlers or to an ImageView. The other four methods ignore the code
 * and cast the receiver directly. The subscribe method passes its emitter to
 * AnnotationOverlayView.waitForAnnotationViews, and the onAllViewsReady method completes a
 * CreateEmitter held as the receiver.
 */
package com.pspdfkit.internal.views.page;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.pspdfkit.internal.media.MediaContent;
import com.pspdfkit.internal.views.annotations.AnnotationViewsReadyDetector;
import com.pspdfkit.ui.PopupToolbar;
import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem;

import java.util.List;

import emitters.CreateEmitter;
import functional.ThrowingConsumer;

public final class PageOverlayCallback implements PopupToolbar.OnPopupToolbarItemClickedListener, io.reactivex.rxjava3.core.e_2, AnnotationViewsReadyDetector.OnAllViewsReadyListener, AnnotationRenderingCoordinator.OnPageRenderedListener, ThrowingConsumer {
    public final int type;
    public final Object receiver;

    public PageOverlayCallback(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }

    @Override // functional.ThrowingConsumer
    public void accept(Object obj) {
        // Codes 4, 5 and 6 are matched explicitly. Any other code is treated as a Uri error, so
        // the receiver must then be a Uri.
        switch (this.type) {
            case 4:
                FormEditor.onFormEditorError((FormEditor) this.receiver, (Throwable) obj);
                return;
            case 5:
                MediaView.onContentResourceError((MediaContent) this.receiver, (Throwable) obj);
                return;
            // Here the delivered value is a result, not an error: the Bitmap is set directly on
            // the receiving ImageView.
            case 6:
                ((ImageView) this.receiver).setImageBitmap((Bitmap) obj);
                return;
            default:
                MediaView.onUriError((Uri) this.receiver, (Throwable) obj);
                return;
        }
    }

    /**
     * Signals completion only, with no value, to whatever consumes this emitter; a receiver that
     * is not a CreateEmitter fails the cast.
     */
    @Override // com.pspdfkit.internal.views.annotations.AnnotationViewsReadyDetector.OnAllViewsReadyListener
    public void onAllViewsReady() {
        ((CreateEmitter) (io.reactivex.rxjava3.core.c_2) this.receiver).complete();
    }

    @Override // com.pspdfkit.ui.PopupToolbar.OnPopupToolbarItemClickedListener
    public boolean onItemClicked(PopupToolbarMenuItem popupToolbarMenuItem) {
        return PageEditor.PageEditorGestureReceiver.onPopupToolbarItemClicked((PageEditor) this.receiver, popupToolbarMenuItem);
    }

    /**
     * Empties the list held as receiver each time the page finishes rendering. The list is the
     * same object passed to the constructor, so its other holders see it cleared.
     */
    @Override // com.pspdfkit.internal.views.page.AnnotationRenderingCoordinator.OnPageRenderedListener
    public void onPageRendered() {
        ((List) this.receiver).clear();
    }

    /**
     * The emitter is narrowed to CreateEmitter before the overlay gets it, so any other emitter
     * class fails the cast here.
     */
    @Override // io.reactivex.rxjava3.core.e_2
    public void subscribe(io.reactivex.rxjava3.core.c_2 emitter) {
        AnnotationOverlayView.waitForAnnotationViews((AnnotationOverlayView) this.receiver, (CreateEmitter) emitter);
    }
}
