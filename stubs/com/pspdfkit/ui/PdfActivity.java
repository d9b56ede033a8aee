// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.PdfActivity: the viewer activity. Like the SDK it
// needs an initialised SDK (a valid licence) before anything is shown; here the SDK is never
// initialised, so onCreate throws the SDK's PSPDFKitNotInitializedException.
package com.pspdfkit.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.pspdfkit.PSPDFKit;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

public class PdfActivity extends AppCompatActivity {
    public static final String EXTRA_CONFIGURATION = "PSPDFKit.Configuration";
    public static final String EXTRA_URI = "PSPDFKit.Documents";
    public static final String EXTRA_IMAGE_URI = "PSPDFKit.ImageDocument";

    /** The main toolbar's items. */
    public static final int MENU_OPTION_THUMBNAIL_GRID = 1;
    /**
     * These ids are the fixed numbers 1 to 10 in this stub, whereas in the SDK they are the
     * toolbar's menu item resource ids.
     */
    public static final int MENU_OPTION_SEARCH = 2;
    public static final int MENU_OPTION_OUTLINE = 3;
    public static final int MENU_OPTION_EDIT_ANNOTATIONS = 4;
    public static final int MENU_OPTION_SIGNATURE = 5;
    public static final int MENU_OPTION_SHARE = 6;
    public static final int MENU_OPTION_SETTINGS = 7;
    public static final int MENU_OPTION_READER_VIEW = 8;
    public static final int MENU_OPTION_EDIT_CONTENT = 9;
    public static final int MENU_OPTION_DOCUMENT_INFO = 10;

    private PdfFragment pdfFragment;
    private PdfActivityConfiguration configuration;
    private final PSPDFKitViews pspdfKitViews = new PSPDFKitViews();
    private ToolbarCoordinatorLayout contextualToolbarContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PSPDFKit.isInitialized()) {
            throw new PSPDFKitNotInitializedException("PSPDFKit is not initialized!");
        }
        Intent intent = getIntent();
        configuration = (PdfActivityConfiguration) intent.getSerializableExtra(EXTRA_CONFIGURATION);
        if (configuration != null && configuration.layout != 0) setContentView(configuration.layout);
        contextualToolbarContainer = new ToolbarCoordinatorLayout(this);
        pdfFragment = new PdfFragment();
        Uri uri = intent.getParcelableExtra(EXTRA_URI);
        if (uri == null) uri = intent.getParcelableExtra(EXTRA_IMAGE_URI);
        if (uri != null) {
            try {
                // The document opens synchronously here, and onDocumentLoaded runs before onCreate
                // returns; the SDK loads documents in the background and calls onDocumentLoaded
                // later.
                PdfDocument document = PdfDocumentLoader.openDocument(this, uri);
                pdfFragment.setDocument(document);
                onDocumentLoaded(document);
            } catch (RuntimeException e) {
                onDocumentLoadFailed(e);
            }
        }
    }

    public PdfActivityConfiguration getConfiguration() { return configuration; }

    public PdfDocument getDocument() { return pdfFragment == null ? null : pdfFragment.getDocument(); }

    public PdfFragment getPdfFragment() { return pdfFragment; }

    public PdfFragment requirePdfFragment() {
        if (pdfFragment == null) throw new IllegalStateException("PdfFragment is not yet set.");
        return pdfFragment;
    }

    public PSPDFKitViews getPSPDFKitViews() { return pspdfKitViews; }

    public ToolbarCoordinatorLayout getContextualToolbarContainer() { return contextualToolbarContainer; }

    public void setOnContextualToolbarLifecycleListener(ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener listener) {
        if (contextualToolbarContainer == null) contextualToolbarContainer = new ToolbarCoordinatorLayout(this);
        contextualToolbarContainer.setOnContextualToolbarLifecycleListener(listener);
    }

    public void onDocumentLoaded(PdfDocument document) { }

    public void onDocumentLoadFailed(Throwable exception) { }

    public void onPageUpdated(PdfDocument document, int pageIndex) { }
}
