// Stand-in for the PDF SDK's public com.pspdfkit.ui.PdfUiFragment: the whole viewer as a fragment, made by
// PdfUiFragmentBuilder. Like the stand-in PdfActivity it needs the SDK initialised, which never happens in this
// build (no licence key), so onCreate throws the SDK's PSPDFKitNotInitializedException.
package com.pspdfkit.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.pspdfkit.PSPDFKit;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;
import com.pspdfkit.internal.ui.PdfUiImpl;

public class PdfUiFragment extends Fragment implements PdfUi {
    static final String ARG_CONFIGURATION = "PSPDFKit.Configuration";
    static final String ARG_URI = "PSPDFKit.DocumentUri";
    static final String ARG_IMAGE = "PSPDFKit.IsImageDocument";

    /** The data provider the document is opened from, when it is not opened from a URI. */
    @Nullable DataProvider dataProvider;

    @Nullable private PdfDocument document;
    @Nullable private PdfUiImpl implementation;
    private int pageIndex;
    private final java.util.List<DocumentDescriptor> documents = new java.util.ArrayList<>();
    @Nullable private DocumentDescriptor visibleDocument;

    /** The documents of this screen; without an engine none of them is rendered. */
    private final DocumentCoordinator documentCoordinator = new DocumentCoordinator() {
        @Override public void setDocument(@NonNull DocumentDescriptor document) {
            documents.clear();
            documents.add(document);
            visibleDocument = document;
        }

        @Override public boolean addDocument(@NonNull DocumentDescriptor document) {
            return !documents.contains(document) && documents.add(document);
        }

        @Override public boolean setVisibleDocument(@NonNull DocumentDescriptor document) {
            if (!documents.contains(document)) return false;
            visibleDocument = document;
            return true;
        }
    };

    @Override public int getPageIndex() { return pageIndex; }

    @Override public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }

    @NonNull @Override public DocumentCoordinator getDocumentCoordinator() { return documentCoordinator; }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PSPDFKit.isInitialized()) {
            throw new PSPDFKitNotInitializedException("PSPDFKit is not initialized!");
        }
        Uri uri = getArguments() == null ? null : getArguments().getParcelable(ARG_URI);
        if (uri != null) {
            try {
                document = PdfDocumentLoader.openDocument(requireContext(), uri);
                onDocumentLoaded(document);
            } catch (RuntimeException e) {
                onDocumentLoadFailed(e);
            }
        }
    }

    /** Called once the document is open. */
    protected void onDocumentLoaded(@NonNull PdfDocument document) { }

    /** Called when the document could not be opened. */
    protected void onDocumentLoadFailed(@NonNull Throwable exception) { }

    /** The open document, or null. */
    @Nullable
    public PdfDocument getDocument() { return document; }

    @NonNull
    public PdfActivityConfiguration getConfiguration() {
        Bundle args = getArguments();
        Object configuration = args == null ? null : args.getSerializable(ARG_CONFIGURATION);
        return configuration instanceof PdfActivityConfiguration
            ? (PdfActivityConfiguration) configuration
            : new PdfActivityConfiguration.Builder(requireContext()).build();
    }

    /** The viewer UI behind the fragment, made for the hosting activity on first use. */
    @NonNull
    public PdfUiImpl getImplementation() {
        if (implementation == null) {
            implementation = new PdfUiImpl((AppCompatActivity) requireActivity(), getConfiguration());
        }
        return implementation;
    }
}
