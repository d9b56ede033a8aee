// Stand-in for the PSPDFKit SDK's com.pspdfkit.configuration.activity.PdfActivityConfiguration: the
// viewer's settings, made by its Builder and passed to PdfActivity in the start intent.
package com.pspdfkit.configuration.activity;

import android.content.Context;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.sharing.ShareFeatures;
import com.pspdfkit.configuration.signatures.SignatureCreationMode;
import com.pspdfkit.configuration.signatures.SignatureSavingStrategy;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public final class PdfActivityConfiguration implements Serializable {
    public int layout;
    public String title;
    public boolean autosaveEnabled = true;
    public ArrayList<AnnotationTool> enabledAnnotationTools = new ArrayList<>();
    public SignatureSavingStrategy signatureSavingStrategy = SignatureSavingStrategy.SAVE_IF_SELECTED;
    public ArrayList<SignatureCreationMode> signatureCreationModes = new ArrayList<>();
    public EnumSet<ShareFeatures> enabledShareFeatures = EnumSet.allOf(ShareFeatures.class);
    public ThumbnailBarMode thumbnailBarMode = ThumbnailBarMode.THUMBNAIL_BAR_MODE_DEFAULT;
    public boolean documentInfoViewEnabled = true;
    public boolean documentEditorEnabled = true;
    public boolean annotationListEnabled = true;
    public boolean bookmarkEditingEnabled = true;
    public boolean undoEnabled = true;
    public boolean redoEnabled = true;
    public boolean copyPasteEnabled = true;
    public boolean printingEnabled = true;
    public boolean thumbnailGridEnabled = true;
    public boolean settingsMenuEnabled = true;
    public boolean navigationButtonsEnabled = true;
    public boolean scrollOnEdgeTapEnabled = true;
    public boolean measurementToolsEnabled = false;
    public boolean annotationEditingEnabled = true;
    public boolean formEditingEnabled = true;
    public ArrayList<AnnotationType> editableAnnotationTypes = new ArrayList<>();
    public boolean bookmarkListEnabled = true;
    public boolean outlineEnabled = true;
    public boolean searchEnabled = true;
    public boolean textSelectionPopupToolbarEnabled = true;

    public boolean readerViewEnabled = true;

    /** The page the viewer opens at. */
    public int page;

    private PdfActivityConfiguration() {}

    /** A copy of [o] (its lists copied too). */
    private PdfActivityConfiguration(PdfActivityConfiguration o) {
        layout = o.layout;
        title = o.title;
        autosaveEnabled = o.autosaveEnabled;
        enabledAnnotationTools = new ArrayList<>(o.enabledAnnotationTools);
        signatureSavingStrategy = o.signatureSavingStrategy;
        signatureCreationModes = new ArrayList<>(o.signatureCreationModes);
        enabledShareFeatures = EnumSet.copyOf(o.enabledShareFeatures);
        thumbnailBarMode = o.thumbnailBarMode;
        documentInfoViewEnabled = o.documentInfoViewEnabled;
        documentEditorEnabled = o.documentEditorEnabled;
        annotationListEnabled = o.annotationListEnabled;
        bookmarkEditingEnabled = o.bookmarkEditingEnabled;
        undoEnabled = o.undoEnabled;
        redoEnabled = o.redoEnabled;
        copyPasteEnabled = o.copyPasteEnabled;
        printingEnabled = o.printingEnabled;
        thumbnailGridEnabled = o.thumbnailGridEnabled;
        settingsMenuEnabled = o.settingsMenuEnabled;
        navigationButtonsEnabled = o.navigationButtonsEnabled;
        scrollOnEdgeTapEnabled = o.scrollOnEdgeTapEnabled;
        measurementToolsEnabled = o.measurementToolsEnabled;
        annotationEditingEnabled = o.annotationEditingEnabled;
        formEditingEnabled = o.formEditingEnabled;
        editableAnnotationTypes = new ArrayList<>(o.editableAnnotationTypes);
        bookmarkListEnabled = o.bookmarkListEnabled;
        outlineEnabled = o.outlineEnabled;
        searchEnabled = o.searchEnabled;
        textSelectionPopupToolbarEnabled = o.textSelectionPopupToolbarEnabled;
        readerViewEnabled = o.readerViewEnabled;
        page = o.page;
    }

    /** The document view's settings that this configuration carries. */
    public com.pspdfkit.configuration.PdfConfiguration getConfiguration() {
        com.pspdfkit.configuration.PdfConfiguration configuration = new com.pspdfkit.configuration.PdfConfiguration();
        configuration.annotationEditingEnabled = annotationEditingEnabled;
        configuration.formEditingEnabled = formEditingEnabled;
        configuration.copyPasteEnabled = copyPasteEnabled;
        configuration.editableAnnotationTypes = new ArrayList<>(editableAnnotationTypes);
        configuration.enabledAnnotationTools = new ArrayList<>(enabledAnnotationTools);
        configuration.enabledShareFeatures = EnumSet.copyOf(enabledShareFeatures);
        return configuration;
    }

    public boolean isDocumentInfoViewEnabled() { return documentInfoViewEnabled; }
    /** Whether document info has its own toolbar item (not in the outline); not here. */
    public boolean isDocumentInfoViewSeparated() { return false; }
    public boolean isOutlineEnabled() { return outlineEnabled; }
    public boolean isAnnotationListEnabled() { return annotationListEnabled; }
    public boolean isBookmarkListEnabled() { return bookmarkListEnabled; }
    public boolean isReaderViewEnabled() { return readerViewEnabled; }
    public boolean isSearchEnabled() { return searchEnabled; }
    public boolean isSettingsItemEnabled() { return settingsMenuEnabled; }
    public boolean isThumbnailGridEnabled() { return thumbnailGridEnabled; }
    /** Whether the signature item always stands in the main toolbar; not here. */
    public boolean isSignatureButtonPositionForcedInMainToolbar() { return false; }

    public static final class Builder {
        private final PdfActivityConfiguration c;

        public Builder(Context context) {
            if (context == null) throw new IllegalArgumentException("Context may not be null.");
            c = new PdfActivityConfiguration();
        }

        /** Starts from a copy of [configuration]. */
        public Builder(PdfActivityConfiguration configuration) {
            c = new PdfActivityConfiguration(configuration);
        }

        public Builder page(int pageIndex) { c.page = pageIndex; return this; }
        public Builder layout(int layoutRes) { c.layout = layoutRes; return this; }
        public Builder title(String title) { c.title = title; return this; }
        public Builder autosaveEnabled(boolean enabled) { c.autosaveEnabled = enabled; return this; }
        public Builder enabledAnnotationTools(List<AnnotationTool> tools) { c.enabledAnnotationTools = new ArrayList<>(tools); return this; }
        public Builder signatureSavingStrategy(SignatureSavingStrategy strategy) { c.signatureSavingStrategy = strategy; return this; }
        public Builder signatureCreationModes(List<SignatureCreationMode> modes) { c.signatureCreationModes = new ArrayList<>(modes); return this; }
        public Builder setEnabledShareFeatures(EnumSet<ShareFeatures> features) { c.enabledShareFeatures = EnumSet.copyOf(features); return this; }
        public Builder setThumbnailBarMode(ThumbnailBarMode mode) { c.thumbnailBarMode = mode; return this; }
        public Builder disableDocumentInfoView() { c.documentInfoViewEnabled = false; return this; }
        public Builder disableDocumentEditor() { c.documentEditorEnabled = false; return this; }
        public Builder disableAnnotationList() { c.annotationListEnabled = false; return this; }
        public Builder disableBookmarkEditing() { c.bookmarkEditingEnabled = false; return this; }
        public Builder undoEnabled(boolean enabled) { c.undoEnabled = enabled; return this; }
        public Builder redoEnabled(boolean enabled) { c.redoEnabled = enabled; return this; }
        public Builder disableCopyPaste() { c.copyPasteEnabled = false; return this; }
        public Builder disablePrinting() { c.printingEnabled = false; return this; }
        public Builder hideThumbnailGrid() { c.thumbnailGridEnabled = false; return this; }
        public Builder hideSettingsMenu() { c.settingsMenuEnabled = false; return this; }
        public Builder hideNavigationButtons() { c.navigationButtonsEnabled = false; return this; }
        public Builder scrollOnEdgeTapEnabled(boolean enabled) { c.scrollOnEdgeTapEnabled = enabled; return this; }
        public Builder setMeasurementToolsEnabled(boolean enabled) { c.measurementToolsEnabled = enabled; return this; }
        public Builder disableAnnotationEditing() { c.annotationEditingEnabled = false; return this; }
        public Builder disableFormEditing() { c.formEditingEnabled = false; return this; }

        public Builder editableAnnotationTypes(List<AnnotationType> types) { c.editableAnnotationTypes = new ArrayList<>(types); return this; }
        public Builder disableBookmarkList() { c.bookmarkListEnabled = false; return this; }
        public Builder disableOutline() { c.outlineEnabled = false; return this; }
        public Builder disableSearch() { c.searchEnabled = false; return this; }
        public Builder textSelectionPopupToolbarEnabled(boolean enabled) { c.textSelectionPopupToolbarEnabled = enabled; return this; }

        /**
         * build() hands out the builder's own instance instead of a new one, so a builder call
         * made after build() still changes the configuration that was returned, and a second
         * build() returns that same object; the SDK's build() gives a separate configuration that
         * later builder calls do not touch.
         */
        public PdfActivityConfiguration build() { return c; }
    }
}
