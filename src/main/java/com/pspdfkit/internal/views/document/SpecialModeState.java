/*
 * Captures the active annotation tool and variant, the selected annotations, the selected form
 * element, a text selection and a content editing state so they can be written to an Android
 * Parcel and rebuilt later. Annotations and the form element are held as ParceledAnnotation
 * wrappers, not live objects, so reading them back needs a document. getSelectedAnnotations and
 * getSelectedFormElement resolve the wrappers asynchronously with RxJava against the document
 * passed in. writeToParcel and the Parcel constructor must keep the same field order, and CREATOR
 * exposes that constructor to the Android framework.
 */
package com.pspdfkit.internal.views.document;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.annotations.ParceledAnnotation;
import com.pspdfkit.internal.contentediting.ContentEditingState;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the state of any special mode to preserve the states over activity recreations and
 * document switches.
 */
public class SpecialModeState implements Parcelable {

    @Nullable
    private final AnnotationTool activeAnnotationTool;
    @Nullable
    private final AnnotationToolVariant activeAnnotationToolVariant;
    /**
     * Never null, because the first constructor fills it from the given list and the Parcel
     * constructor creates it with createTypedArrayList; an empty list means there is no annotation
     * selection.
     */
    @NonNull
    private final List<ParceledAnnotation> selectedAnnotations;
    /**
     * Holds the widget annotation of the selected form element instead of the element itself;
     * getSelectedFormElement turns it back into a form element.
     */
    @Nullable
    private final ParceledAnnotation selectedFormElementWidgetAnnotation;
    @Nullable
    private final TextSelection textSelection;
    @Nullable
    private final ContentEditingState contentEditingState;

    public SpecialModeState(@Nullable AnnotationTool annotationTool,
                     @Nullable AnnotationToolVariant annotationToolVariant,
                     @NonNull List<Annotation> selectedAnnotations,
                     @Nullable FormElement selectedFormElement,
                     @Nullable TextSelection textSelection,
                     @Nullable ContentEditingState contentEditingState) {
        this.activeAnnotationTool = annotationTool;
        this.activeAnnotationToolVariant = annotationToolVariant;
        // Only the element's widget annotation is kept, and a null element stays null so
        // hasFormsSelection reports false.
        this.selectedFormElementWidgetAnnotation = selectedFormElement != null
                ? new ParceledAnnotation(selectedFormElement.getAnnotation())
                : null;
        this.textSelection = textSelection;
        // Each annotation is wrapped in a ParceledAnnotation in list order, so two input
        // annotations give a two-item list in the same order.
        this.selectedAnnotations = new ArrayList<>(selectedAnnotations.size());
        for (Annotation annotation : selectedAnnotations) {
            this.selectedAnnotations.add(new ParceledAnnotation(annotation));
        }
        this.contentEditingState = contentEditingState;
    }

    /** Resolves the form element of a widget annotation, or nothing for other annotation types. */
    private static MaybeSource loadFormElement(Annotation annotation) {
        // Non-widget annotations complete empty, so getSelectedFormElement yields no element for
        // them instead of failing on the cast below.
        if (annotation.getType() != AnnotationType.WIDGET) {
            return Maybe.empty();
        }
        return ((WidgetAnnotation) annotation).getFormElementAsync();
    }

    private static MaybeSource loadAnnotation(InternalPdfDocument document, ParceledAnnotation parceledAnnotation) {
        // A null document completes empty instead of being dereferenced, which lets
        // getSelectedAnnotations accept a null document.
        return document == null ? Maybe.empty() : parceledAnnotation.getAnnotation(document);
    }

    /** Resolves one saved annotation against [document] (the step of getSelectedAnnotations, called from its lambda). */
    public static MaybeSource resolveAnnotation(InternalPdfDocument document, ParceledAnnotation parceledAnnotation) {
        return loadAnnotation(document, parceledAnnotation);
    }

    @Nullable
    public AnnotationTool getActiveAnnotationTool() {
        return activeAnnotationTool;
    }

    @Nullable
    public AnnotationToolVariant getActiveAnnotationToolVariant() {
        return activeAnnotationToolVariant;
    }

    @Nullable
    public ContentEditingState getContentEditingState() {
        return contentEditingState;
    }

    @NonNull
    public Single getSelectedAnnotations(@Nullable InternalPdfDocument document) {
        // Returns at once when nothing was selected, so no background work is scheduled.
        if (selectedAnnotations.isEmpty()) {
            return Single.just(Collections.<Annotation>emptyList());
        }

        // subscribeOn makes the iteration and resolving start on the background scheduler taken
        // from Modules.
        Observable<ParceledAnnotation> annotations = Observable.fromIterable(selectedAnnotations).subscribeOn(Modules.getThreading().getBackgroundScheduler());
        // concatMapMaybe resolves one annotation at a time and keeps the saved order; any Maybe
        // that completes empty, as every one does for a null document, is left out, so three saved
        // annotations with one unresolved give a two-item list.
        return annotations.concatMapMaybe(
                parceledAnnotation -> loadAnnotation(document, (ParceledAnnotation) parceledAnnotation)).toList();
    }

    @NonNull
    public Maybe getSelectedFormElement(@Nullable InternalPdfDocument document) {
        // Both a saved widget annotation and a document are needed; otherwise the returned Maybe
        // completes empty.
        if (selectedFormElementWidgetAnnotation != null && document != null) {
            Maybe annotation = selectedFormElementWidgetAnnotation.getAnnotation(document);
            // Resolves the annotation first and then its form element, so the result is empty if
            // either step yields nothing.
            return annotation.flatMap(
                    loadedAnnotation -> loadFormElement((Annotation) loadedAnnotation));
        }
        return Maybe.empty();
    }

    @Nullable
    public TextSelection getTextSelection() {
        return textSelection;
    }

    public boolean hasAnnotationSelection() {
        return !selectedAnnotations.isEmpty();
    }

    public boolean hasFormsSelection() {
        return selectedFormElementWidgetAnnotation != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The tool is written by enum name, with null for no tool, and the Parcel constructor
        // reads it back with valueOf, so renaming an enum constant makes restoring an older saved
        // state throw.
        dest.writeString(activeAnnotationTool == null ? null : activeAnnotationTool.name());
        dest.writeParcelable(activeAnnotationToolVariant, 0);
        dest.writeTypedList(selectedAnnotations);
        dest.writeParcelable(selectedFormElementWidgetAnnotation, flags);
        dest.writeParcelable(textSelection, flags);
        dest.writeParcelable(contentEditingState, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; changing one order without
     * the other mixes up the values.
     */
    public SpecialModeState(Parcel in) {
        String toolName = in.readString();
        this.activeAnnotationTool = toolName == null ? null : AnnotationTool.valueOf(toolName);
        this.activeAnnotationToolVariant = in.readParcelable(AnnotationToolVariant.class.getClassLoader());
        this.selectedAnnotations = in.createTypedArrayList(ParceledAnnotation.CREATOR);
        this.selectedFormElementWidgetAnnotation = in.readParcelable(ParceledAnnotation.class.getClassLoader());
        this.textSelection = in.readParcelable(TextSelection.class.getClassLoader());
        this.contentEditingState = in.readParcelable(ContentEditingState.class.getClassLoader());
    }

    public static final Creator<SpecialModeState> CREATOR = new Creator<SpecialModeState>() {
        @Override
        public SpecialModeState createFromParcel(Parcel source) {
            return new SpecialModeState(source);
        }

        @Override
        public SpecialModeState[] newArray(int size) {
            return new SpecialModeState[size];
        }
    };
}
