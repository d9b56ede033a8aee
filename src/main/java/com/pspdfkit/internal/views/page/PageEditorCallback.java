/*
 * Holds a receiver and an argument captured at construction, plus a type code, and offers three
 * callback shapes that each forward to a static handler. The accept method takes a value delivered
 * later, the filter method serves the annotation hit detector, and the onPageRendered method
 * serves the rendering coordinator. Which method fires depends on where the instance is
 * registered, so the code matters only for that method. Receiver and argument are cast differently
 * per code, so each code must be built with matching objects or the cast fails when the callback
 * runs.
 */
package com.pspdfkit.internal.views.page;

import android.net.Uri;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.RichMediaAnnotation;
import com.pspdfkit.annotations.ScreenAnnotation;
import com.pspdfkit.annotations.actions.RenditionAction;
import com.pspdfkit.annotations.actions.RichMediaExecuteAction;
import com.pspdfkit.internal.media.MediaContent;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.views.annotations.AnnotationSelectionLayout;
import com.pspdfkit.internal.views.annotations.AnnotationView;
import com.pspdfkit.internal.views.forms.FormElementView;
import com.pspdfkit.internal.views.page.helpers.EditableAnnotationHitDetector;

import functional.ThrowingConsumer;

public final class PageEditorCallback implements EditableAnnotationHitDetector.AnnotationFilter, AnnotationRenderingCoordinator.OnPageRenderedListener, ThrowingConsumer {
    // Selects which callback this instance forwards to.
    public final int type;
    /**
     * This is the object whose static handler is called. Depending on the code and the method, its
     * class must be MediaPlayer, MediaView, FormEditor, PageEditor or
     * AnnotationRenderingCoordinator.
     */
    public final Object receiver;
    /**
     * Second value fixed at construction, passed alongside the receiver. Examples are the action
     * to execute, the MediaContent being loaded, or the view that finished rendering.
     */
    public final Object argument;

    public PageEditorCallback(int i, Object obj, Object obj2) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // functional.ThrowingConsumer
    public void accept(Object obj) {
        // Codes 2 and 3 run a rich media action or a rendition action on a MediaPlayer. Every
        // other code falls to the default, which casts the receiver to MediaView, the argument to
        // MediaContent and the delivered value to Uri.
        switch (this.type) {
            case 2: {
                RichMediaExecuteAction action = (RichMediaExecuteAction) this.argument;
                RichMediaAnnotation annotation = (RichMediaAnnotation) obj;
                MediaPlayer.executeRichMediaAction((MediaPlayer) this.receiver, action, annotation);
                return;
            }
            case 3: {
                RenditionAction action = (RenditionAction) this.argument;
                ScreenAnnotation annotation = (ScreenAnnotation) obj;
                MediaPlayer.executeRenditionAction((MediaPlayer) this.receiver, action, annotation);
                return;
            }
            default: {
                MediaContent mediaContent = (MediaContent) this.argument;
                Uri uri = (Uri) obj;
                MediaView.onContentUriReady((MediaView) this.receiver, mediaContent, uri);
                return;
            }
        }
    }

    @Override // com.pspdfkit.internal.views.page.helpers.EditableAnnotationHitDetector.AnnotationFilter
    public boolean filter(Annotation annotation) {
        return FormEditor.isFormAnnotationEditable((FormEditor) this.receiver, (InternalPdfDocument) this.argument, annotation);
    }

    @Override // com.pspdfkit.internal.views.page.AnnotationRenderingCoordinator.OnPageRenderedListener
    public void onPageRendered() {
        // Code 5 casts the receiver to AnnotationRenderingCoordinator even though a PageEditor
        // handler is called. The default covers every code other than 1, 5 and 6 and expects a
        // PageEditor receiver with an Annotation argument.
        switch (this.type) {
            case 1:
                FormEditor.onFormElementRendered((FormEditor) this.receiver, (FormElementView) this.argument);
                return;
            case 5:
                PageEditor.onAnnotationViewRendered((AnnotationRenderingCoordinator) this.receiver, (AnnotationView) this.argument);
                return;
            case 6:
                PageEditor.onSelectionLayoutRendered((PageEditor) this.receiver, (AnnotationSelectionLayout) this.argument);
                return;
            default:
                PageEditor.onAnnotationRendered((PageEditor) this.receiver, (Annotation) this.argument);
                return;
        }
    }
}
