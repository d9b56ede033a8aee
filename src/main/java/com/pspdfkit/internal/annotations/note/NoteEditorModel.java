/*
 * Backs a note editor for one annotation and the thread of replies under it. It turns annotations
 * into content cards, with the edited annotation's card first. Permissions come from the PDF
 * configuration, license features and lock state. Every edit method first calls
 * updateCurrentlyEditedAnnotation, so property changes are recorded per annotation by an
 * AnnotationPropertyEditRecorder, and moving to another annotation closes the previous recording.
 * saveAnnotations copies card values back onto the annotations, ends the open recording and then
 * synchronizes the provider to its backend.
 */
package com.pspdfkit.internal.annotations.note;

import io.reactivex.rxjava3.internal.functions.Functions;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationFlags;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.configuration.AnnotationColorConfiguration;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.annotations.configuration.AnnotationNoteIconConfiguration;
import com.pspdfkit.annotations.configuration.AnnotationProperty;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.annotations.AnnotationReplyFeatures;
import com.pspdfkit.configuration.sharing.ShareFeatures;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.annotations.AnnotationProviderImpl;
import com.pspdfkit.internal.annotations.note.adapter.item.NoteEditorAnnotationContentCard;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;
import com.pspdfkit.internal.jni.NativeLicenseFeatures;
import com.pspdfkit.internal.undo.annotations.AnnotationPropertyEditRecorder;
import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener;
import com.pspdfkit.internal.utilities.Preconditions;
import com.pspdfkit.internal.utilities.PresentationUtils;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class NoteEditorModel implements NoteEditorContract.Model {
    @NonNull
    private final Annotation editedAnnotation;
    /**
     * Created lazily by getEditedAnnotationCardItem and then reused, so every thread list and
     * getCurrentIconName work on this same card object.
     */
    private NoteEditorAnnotationContentCard editedAnnotationCardItem;
    @NonNull
    private final AnnotationProviderImpl annotationProvider;
    @NonNull
    private final AnnotationPreferencesManager annotationPreferences;
    /**
     * Null when the registry has no color configuration for the note tool and variant; the color
     * list then stays empty and the color picker is reported as disabled.
     */
    private final AnnotationColorConfiguration annotationDefaultsColorProvider;
    /**
     * Null when no icon configuration is registered; noteIcons then stays empty and the icon
     * picker is reported as disabled.
     */
    private final AnnotationNoteIconConfiguration annotationDefaultsNoteIconProvider;
    private final int defaultNoteColor;
    @NonNull
    private final PdfConfiguration pdfConfiguration;
    @NonNull
    private final AnnotationToolVariant toolVariant;
    @NonNull
    private final String fallbackTitle;
    /**
     * Filled once in the constructor and returned as the same instance by getStyleBoxPickerColors.
     */
    private final List<Integer> noteColors;
    private final List<String> noteIcons;
    /**
     * Non-null only while a recording for lastEditedAnnotation is open; it is cleared whenever the
     * recording is stopped.
     */
    private AnnotationPropertyEditRecorder currentRecorder;
    @Nullable
    private final OnEditRecordedListener onEditRecordedListener;
    /**
     * Compared by reference in updateCurrentlyEditedAnnotation to decide whether the open
     * recording continues.
     */
    @Nullable
    private Annotation lastEditedAnnotation;

    public NoteEditorModel(@NonNull Context context, @NonNull Annotation annotation, @NonNull AnnotationToolVariant annotationToolVariant, @NonNull PdfConfiguration pdfConfiguration, @NonNull AnnotationPreferencesManager annotationPreferencesManager, @NonNull AnnotationProviderImpl annotationProviderImpl, @Nullable OnEditRecordedListener onEditRecordedListener, @NonNull AnnotationConfigurationRegistry annotationConfigurationRegistry) {
        Preconditions.requireArgumentNotNull(context, "context");
        Preconditions.requireArgumentNotNull(annotation, "editedAnnotation");
        Preconditions.requireArgumentNotNull(pdfConfiguration, "pdfConfiguration");
        Preconditions.requireArgumentNotNull(annotationPreferencesManager, "annotationPreferences");
        Preconditions.requireArgumentNotNull(annotationProviderImpl, "annotationProvider");
        Preconditions.requireArgumentNotNull(annotationConfigurationRegistry, "annotationConfiguration");
        this.editedAnnotation = annotation;
        this.pdfConfiguration = pdfConfiguration;
        this.annotationPreferences = annotationPreferencesManager;
        this.annotationProvider = annotationProviderImpl;
        this.onEditRecordedListener = onEditRecordedListener;
        this.toolVariant = annotationToolVariant;
        // Localized note type name, which getTitle uses when the annotation has no subject.
        this.fallbackTitle = context.getString(R.string.pspdf__annotation_type_note);
        AnnotationTool annotationTool = AnnotationTool.NOTE;
        this.annotationDefaultsColorProvider = annotationConfigurationRegistry.get(annotationTool, annotationToolVariant, AnnotationColorConfiguration.class);
        this.annotationDefaultsNoteIconProvider = annotationConfigurationRegistry.get(annotationTool, annotationToolVariant, AnnotationNoteIconConfiguration.class);
        this.noteColors = new ArrayList();
        AnnotationColorConfiguration annotationColorConfiguration2 = this.annotationDefaultsColorProvider;
        // With a color configuration, both the palette and the default color come from it; without
        // one, the default comes from PresentationUtils and the palette stays empty.
        if (annotationColorConfiguration2 != null) {
            this.noteColors.addAll(annotationColorConfiguration2.getAvailableColors());
            this.defaultNoteColor = annotationColorConfiguration2.getDefaultColor();
        } else {
            this.defaultNoteColor = PresentationUtils.getDefaultAnnotationColorSetting(context, annotationTool, annotationToolVariant);
        }
        this.noteIcons = new ArrayList();
        AnnotationNoteIconConfiguration annotationNoteIconConfiguration2 = this.annotationDefaultsNoteIconProvider;
        if (annotationNoteIconConfiguration2 != null) {
            this.noteIcons.addAll(annotationNoteIconConfiguration2.getAvailableIconNames());
        }
    }

    /**
     * All four checks concern the edited parent annotation, not a single reply. Reply features
     * must be ENABLED, the parent's contents unlocked, comment threads licensed and enabled, and
     * editing allowed.
     */
    private boolean areRepliesReadWrite() {
        return this.pdfConfiguration.getAnnotationReplyFeatures() == AnnotationReplyFeatures.ENABLED && !this.editedAnnotation.hasLockedContents() && allowsShowingCommentThreads() && isAnnotationEditingEnabled();
    }

    /**
     * The review summary is attached only when threads are shown, otherwise null. The card is
     * editable only when editing of the parent is enabled, the passed annotation is not FREETEXT
     * and its contents are not locked.
     */
    private NoteEditorAnnotationContentCard createCardItemForAnnotation(@NonNull Annotation annotation) {
        return new NoteEditorAnnotationContentCard(annotation, allowsShowingCommentThreads() ? getReviewSummary(annotation) : null, isAnnotationEditingEnabled() && annotation.getType() != AnnotationType.FREETEXT && !annotation.hasLockedContents());
    }

    @Nullable
    private AnnotationReviewSummary getReviewSummary(@NonNull Annotation annotation) {
        // The summary is computed against the current creator name from preferences.
        return this.annotationProvider.getReviewSummary(annotation, this.annotationPreferences.getAnnotationCreator());
    }

    @NonNull
    private List<Annotation> getFlattenedAnnotationReplies(@NonNull Annotation annotation) throws Exception {
        return this.annotationProvider.getFlattenedAnnotationReplies(annotation, true);
    }

    /**
     * Removes replies one by one in list order; an exception from one removal ends the loop and
     * leaves the rest on the page.
     */
    private void removeAnnotationReplies(@NonNull List<Annotation> list) throws Throwable {
        for (Annotation annotation : list) {
            this.annotationProvider.removeAnnotationFromPage(annotation);
        }
    }

    @NonNull
    private List<NoteEditorContentCard> buildCommentThreadCards(@NonNull List<Annotation> list) throws Throwable {
        // Capacity is one more than the replies because the parent card goes first; for example, 3
        // replies give 4 cards with the parent at index 0.
        ArrayList arrayList = new ArrayList(list.size() + 1);
        arrayList.add(getEditedAnnotationCardItem());
        for (Annotation annotation : list) {
            arrayList.add(createCardItemForAnnotation(annotation));
        }
        return arrayList;
    }

    /**
     * Passing the same reference returns at once, so consecutive edits to one annotation share one
     * recording. Otherwise any open recording for the previous annotation is stopped, and a new
     * one starts for the given annotation; passing null only ends the current recording.
     */
    private void updateCurrentlyEditedAnnotation(@Nullable Annotation annotation) {
        Annotation annotation2 = this.lastEditedAnnotation;
        if (annotation2 == annotation) {
            return;
        }
        if (this.currentRecorder != null && annotation2 != null) {
            // The tool variant is set while the old recording is still open, so this change falls
            // inside that recording before it stops.
            annotation2.getInternal().setVariant(this.toolVariant);
            this.currentRecorder.stopRecording();
            this.currentRecorder = null;
        }
        this.lastEditedAnnotation = annotation;
        if (annotation != null) {
            AnnotationPropertyEditRecorder forAnnotation = AnnotationPropertyEditRecorder.forAnnotation(annotation, this.onEditRecordedListener);
            this.currentRecorder = forAnnotation;
            forAnnotation.startRecording();
        }
    }

    @Override
    public boolean allowsDeletingItemOfCard(@NonNull NoteEditorContentCard noteEditorContentCard) {
        // The card of a measurement parent can never be deleted; deleting any other card depends
        // on the same reply read-write rule.
        if (this.editedAnnotation.isMeasurement() && this.editedAnnotation == noteEditorContentCard.getAnnotation()) {
            return false;
        }
        return areRepliesReadWrite();
    }

    @Override
    public boolean allowsSettingStatusForItemOfCard(@NonNull NoteEditorContentCard noteEditorContentCard) {
        return areRepliesReadWrite();
    }

    @Override
    public boolean allowsShowingCommentThreads() {
        return Modules.getFeatures().hasAnnotationRepliesLicenseAndIsEnabled(this.pdfConfiguration);
    }

    @Override
    public void appendAnnotationStateChange(@NonNull NoteEditorAnnotationContentCard noteEditorAnnotationContentCard, @NonNull AnnotationStateChange annotationStateChange) {
        Annotation annotation = noteEditorAnnotationContentCard.getAnnotation();
        // Switching the recording first makes the appended state change count toward this
        // annotation's recording.
        updateCurrentlyEditedAnnotation(annotation);
        this.annotationProvider.appendAnnotationState(annotation, annotationStateChange);
        // The summary is fetched again after appending, so the card shows the new state.
        noteEditorAnnotationContentCard.setAnnotationReviewSummary(this.annotationProvider.getReviewSummary(annotation, this.annotationPreferences.getAnnotationCreator()));
    }

    @Override
    public boolean canAddNewComments() {
        return areRepliesReadWrite();
    }

    @Override
    public boolean canDeleteAnnotation() {
        // Unlike the reply checks, this one uses isLocked rather than hasLockedContents.
        return isAnnotationEditingEnabled() && this.editedAnnotation.getType() != AnnotationType.FREETEXT && !this.editedAnnotation.isLocked();
    }

    @Override
    public boolean deleteAnnotation(@NonNull NoteEditorContentCard noteEditorContentCard) {
        Annotation annotation = noteEditorContentCard.getAnnotation();
        if (annotation == null) {
            return false;
        }
        // Annotations other than notes are not removed; only their contents are cleared, and the
        // call still reports success.
        if (annotation.getType() != AnnotationType.NOTE) {
            annotation.setContents(null);
            return true;
        }
        // After the note is removed, passing null ends whatever recording is open without starting
        // a new one.
        this.annotationProvider.removeAnnotationFromPage(annotation);
        updateCurrentlyEditedAnnotation(null);
        return true;
    }

    @Override
    public void deleteAnnotationReplies(@NonNull NoteEditorContentCard noteEditorContentCard) {
        // The flattened lookup runs inside Single.fromCallable on the calling thread because no
        // scheduler is applied, and any error goes to RxJava's missing-error handler.
        Annotation annotation = noteEditorContentCard.getAnnotation();
        if (annotation == null) {
            return;
        }
        // Removes all replies of the annotation, including nested ones.
        Single.fromCallable(() -> getFlattenedAnnotationReplies(annotation)).subscribe(this::removeAnnotationReplies, Functions.ON_ERROR_MISSING);
    }

    @Override
    @NonNull
    public Observable<List<NoteEditorContentCard>> getCommentThreadObservable() {
        // Without comment threads the list holds only the parent card and is emitted at once.
        if (!allowsShowingCommentThreads()) {
            return Observable.just(Collections.singletonList(getEditedAnnotationCardItem()));
        }
        // Replies load asynchronously and buildCommentThreadCards then puts the parent card in
        // front of one card per reply.
        Single<List<Annotation>> flattenedAnnotationRepliesAsync = this.annotationProvider.getFlattenedAnnotationRepliesAsync(this.editedAnnotation);
        return flattenedAnnotationRepliesAsync.map(this::buildCommentThreadCards).toObservable();
    }

    @Override
    @NonNull
    public String getCurrentAuthorName() {
        String annotationCreator = this.annotationPreferences.getAnnotationCreator();
        // A null creator becomes an empty string, which is also the creator given to new replies.
        return annotationCreator == null ? "" : annotationCreator;
    }

    @Override
    @Nullable
    public String getCurrentIconName() {
        return getEditedAnnotationCardItem().getIconName();
    }

    @Override
    @NonNull
    public NoteEditorContentCard getEditedAnnotationCardItem() {
        if (this.editedAnnotationCardItem == null) {
            this.editedAnnotationCardItem = createCardItemForAnnotation(this.editedAnnotation);
        }
        return this.editedAnnotationCardItem;
    }

    @Override
    @ColorInt
    public int getNoteAnnotationColor() {
        // A color of 0 counts as unset; for example, an annotation with color 0 reports
        // defaultNoteColor, taken from the color configuration or from PresentationUtils.
        int annotationColor = PresentationUtils.getAnnotationColor(this.editedAnnotation);
        return annotationColor == 0 ? this.defaultNoteColor : annotationColor;
    }

    @Override
    public List<Integer> getStyleBoxPickerColors() {
        return this.noteColors;
    }

    @Override
    public List<String> getStyleBoxPickerIcons() {
        return this.noteIcons;
    }

    @Override
    @NonNull
    public String getTitle() {
        String subject = this.editedAnnotation.getSubject();
        // A null or empty subject falls back to the localized note type name.
        return TextUtils.isEmpty(subject) ? this.fallbackTitle : subject;
    }

    @Override
    public boolean hasImmediateCardItem() {
        return true;
    }

    @Override
    public boolean isAnnotationContentSharingEnabled() {
        // Content sharing depends only on NOTE_EDITOR_CONTENT_SHARING being among the enabled
        // share features.
        return this.pdfConfiguration.getEnabledShareFeatures().contains(ShareFeatures.NOTE_EDITOR_CONTENT_SHARING);
    }

    @Override
    public boolean isAnnotationEditingEnabled() {
        // The license and configuration check and the per-annotation editability check must both
        // pass.
        return Modules.getFeatures().canEditAnnotation(this.pdfConfiguration, this.editedAnnotation) && PresentationUtils.isAnnotationEditable(this.editedAnnotation);
    }

    @Override
    public boolean isAnnotationStyleColorPickerEnabled() {
        AnnotationColorConfiguration annotationColorConfiguration = this.annotationDefaultsColorProvider;
        // The configuration must exist and must list COLOR among its supported properties.
        return annotationColorConfiguration != null && annotationColorConfiguration.getSupportedProperties().contains(AnnotationProperty.COLOR);
    }

    @Override
    public boolean isAnnotationStyleEditingEnabled() {
        // Style editing applies only to NOTE annotations with unlocked contents, and at least one
        // of the two pickers must be available.
        return isAnnotationEditingEnabled() && this.editedAnnotation.getType() == AnnotationType.NOTE && !this.editedAnnotation.hasLockedContents() && (isAnnotationStyleColorPickerEnabled() || isAnnotationStyleIconPickerEnabled());
    }

    @Override
    public boolean isAnnotationStyleIconPickerEnabled() {
        AnnotationNoteIconConfiguration annotationNoteIconConfiguration = this.annotationDefaultsNoteIconProvider;
        return annotationNoteIconConfiguration != null && annotationNoteIconConfiguration.getSupportedProperties().contains(AnnotationProperty.NOTE_ICON);
    }

    @Override
    public void saveAnnotation(@NonNull NoteEditorContentCard noteEditorContentCard) {
        saveAnnotations(Collections.singletonList(noteEditorContentCard));
    }

    @Override
    public void saveAnnotations(@NonNull List<NoteEditorContentCard> list) {
        // Without the ANNOTATION_EDITING license feature nothing is written; the open recording is
        // not stopped and no synchronization happens.
        if (!Modules.getFeatures().hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_EDITING)) {
            return;
        }
        for (NoteEditorContentCard noteEditorContentCard : list) {
            // A null card throws here, possibly after earlier cards in the list have already been
            // applied.
            Preconditions.requireArgumentNotNull(noteEditorContentCard, "contentCard");
            Annotation annotation = noteEditorContentCard.getAnnotation();
            // Cards without an annotation are skipped silently.
            if (annotation != null) {
                updateCurrentlyEditedAnnotation(annotation);
                String contentText = noteEditorContentCard.getContentText();
                // A null card text is always written through; otherwise contents change only when
                // they differ, so card "abc" against annotation "abc" causes no write.
                if (contentText == null || !contentText.equals(annotation.getContents())) {
                    annotation.setContents(noteEditorContentCard.getContentText());
                }
                // Every saved annotation is given this model's tool variant, whether or not
                // anything else changed.
                annotation.getInternal().setVariant(this.toolVariant);
                // Color and icon are set only when they differ from the card, so unchanged values
                // add no edits to the recording.
                if (annotation.getColor() != noteEditorContentCard.getColor()) {
                    annotation.setColor(noteEditorContentCard.getColor());
                }
                if ((annotation instanceof NoteAnnotation) && !((NoteAnnotation) annotation).getIconName().equals(noteEditorContentCard.getIconName())) {
                    ((NoteAnnotation) annotation).setIconName(noteEditorContentCard.getIconName());
                }
            }
        }
        // Recording ends once all cards are applied. lastEditedAnnotation is cleared as well, so a
        // later edit to that same annotation starts a new recording.
        AnnotationPropertyEditRecorder annotationPropertyEditRecorder = this.currentRecorder;
        if (annotationPropertyEditRecorder != null) {
            annotationPropertyEditRecorder.stopRecording();
            this.currentRecorder = null;
        }
        this.lastEditedAnnotation = null;
        // Synchronization runs only after the recording has been closed.
        this.annotationProvider.synchronizeToBackend();
    }

    @Override
    public void setLastNoteColor(@ColorInt int i) {
        // Stores the color for the note tool and this variant, so it acts as the remembered last
        // color.
        this.annotationPreferences.setColor(AnnotationTool.NOTE, this.toolVariant, i);
    }

    @Override
    public void setLastNoteIcon(@Nullable String str) {
        // Stores the icon name per note tool and variant; null is passed on to the preferences
        // unchanged.
        this.annotationPreferences.setNoteAnnotationIcon(AnnotationTool.NOTE, this.toolVariant, str);
    }

    @Override
    public void setModelChangeListener(@Nullable NoteEditorContract.ModelChangeListener modelChangeListener) {
    }

    @Override
    public void unsubscribeAnnotation() {
    }

    @Override
    public void updateAnnotationColor(@NonNull NoteEditorAnnotationContentCard noteEditorAnnotationContentCard, @ColorInt int i) {
        Annotation annotation = noteEditorAnnotationContentCard.getAnnotation();
        updateCurrentlyEditedAnnotation(annotation);
        annotation.setColor(i);
        // The card is kept in step with the annotation so a later save compares against the same
        // color.
        noteEditorAnnotationContentCard.setColor(i);
    }

    @Override
    public void updateAnnotationContents(@NonNull NoteEditorContentCard noteEditorContentCard, @NonNull String str) {
        Annotation annotation = noteEditorContentCard.getAnnotation();
        if (annotation == null) {
            return;
        }
        updateCurrentlyEditedAnnotation(annotation);
        annotation.setContents(str);
        noteEditorContentCard.setContentText(str);
    }

    @Override
    public void updateAnnotationIconName(@NonNull NoteEditorAnnotationContentCard noteEditorAnnotationContentCard, @NonNull String str) {
        Annotation annotation = noteEditorAnnotationContentCard.getAnnotation();
        updateCurrentlyEditedAnnotation(annotation);
        // Only note annotations carry an icon, but the card always takes the new name.
        if (annotation instanceof NoteAnnotation) {
            ((NoteAnnotation) annotation).setIconName(str);
        }
        noteEditorAnnotationContentCard.setIconName(str);
    }

    @Override
    public void saveCurrentEdits() {
    }

    @Override
    public void discardCurrentEdits() {
    }

    @Override
    @NonNull
    public NoteEditorAnnotationContentCard createNewEmptyReplyAnnotationCardItem() {
        // The reply sits on the parent's page and bounding box and starts with empty contents.
        Annotation noteAnnotation = new NoteAnnotation(this.editedAnnotation.getPageIndex(), this.editedAnnotation.getBoundingBox(), "", null);
        noteAnnotation.setInReplyTo(this.editedAnnotation);
        noteAnnotation.setCreator(getCurrentAuthorName());
        noteAnnotation.setCreatedDate(Calendar.getInstance().getTime());
        EnumSet<AnnotationFlags> flags = noteAnnotation.getFlags();
        // With the HIDDEN flag, PDF viewers do not display the reply on the page; it appears only
        // inside the thread.
        flags.add(AnnotationFlags.HIDDEN);
        noteAnnotation.setFlags(flags);
        noteAnnotation.getInternal().setVariant(this.toolVariant);
        // The reply is added to the page before its recording starts, so only later property
        // changes are recorded for it.
        this.annotationProvider.addAnnotationToPage(noteAnnotation);
        updateCurrentlyEditedAnnotation(noteAnnotation);
        return createCardItemForAnnotation(noteAnnotation);
    }
}
