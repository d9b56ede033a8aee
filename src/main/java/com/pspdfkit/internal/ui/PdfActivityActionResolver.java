package com.pspdfkit.internal.ui;

import io.reactivex.rxjava3.internal.functions.Functions;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.GoToEmbeddedAction;
import com.pspdfkit.annotations.actions.NamedAction;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.DocumentActionListener;
import com.pspdfkit.document.files.EmbeddedFile;
import com.pspdfkit.document.sharing.DocumentSharingProviderProcessor;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.ui.PSPDFKitViews;
import com.pspdfkit.ui.PdfActivity;
import com.pspdfkit.ui.PdfActivityIntentBuilder;
import com.pspdfkit.ui.PdfFragment;

/**
 * Resolves certain {@link Action} which should be executed in the activity rather
 * than the fragment (e.g. opening an internal dialog).
 */
public final class PdfActivityActionResolver implements DocumentActionListener {

  private final PdfUiImpl activity;

  public PdfActivityActionResolver(final PdfUiImpl activity) {
    this.activity = activity;
  }

  private boolean executeNamedAction(final NamedAction action) {
    switch (action.getNamedActionType()) {
      case PRINT:
        activity.showPrintDialog();
        return true;
      case OUTLINE:
        activity.getViews().toggleView(PSPDFKitViews.Type.VIEW_OUTLINE);
        return true;
      case FIND:
      case SEARCH:
        activity.getViews().toggleView(PSPDFKitViews.Type.VIEW_SEARCH);
        return true;
      case SAVEAS:
        activity.showSaveAsDialog();
        return true;
    }
    return false;
  }

  private boolean executeGoToEmbedded(final GoToEmbeddedAction action) {
    if (!action.isNewWindow()) {
      // Embedded files are only opened in a new window.
      return false;
    }

    // The fragment may still be null before a document is loaded.
    final PdfFragment fragment = activity.fragment;

    // An empty path, a missing fragment or a missing document leaves the action unhandled, so it
    // is not claimed here.
    if (TextUtils.isEmpty(action.getPdfPath()) || fragment == null || fragment.getDocument() == null) {
      return false;
    }

    // Try to extract the linked file from the embedded files of the current document.
    fragment.getDocument()
        .getEmbeddedFilesProvider()
        .getEmbeddedFileWithFileNameAsync(action.getPdfPath(), true)
        .subscribe(embeddedFile -> openEmbeddedFile(embeddedFile, action.getPageIndex()),
            throwable -> Log.e("PSPDFKit.Actions", "Failed to look up embedded file.", throwable),
            Functions.EMPTY_ACTION);

    // Returned before the asynchronous lookup finishes, so the action counts as handled even if no
    // matching file is found.
    return true;
  }

  private void openEmbeddedFile(final EmbeddedFile embeddedFile, final int pageIndex) {
    final AppCompatActivity hostingActivity = activity.getHostingActivity();

    // File preparation runs on the I/O scheduler; both lookup and preparation errors are logged.
    DocumentSharingProviderProcessor.prepareEmbeddedFileForSharing(hostingActivity, embeddedFile)
        .subscribeOn(Modules.getThreading().getIoScheduler(10))
        .subscribe(uri -> {
          // Create a custom configuration in order to open the document at the right page.
          final PdfActivityConfiguration configuration = new PdfActivityConfiguration.Builder(activity.getConfiguration())
              .page(pageIndex)
              .build();

          // Start a new activity to open this document in the same manner as the original document.
          final PdfActivityIntentBuilder builder = PdfActivityIntentBuilder.fromUri(hostingActivity, uri)
              .configuration(configuration);

          // A plain AppCompatActivity host leaves the builder's default activity class; a
          // PdfActivity subclass is reused so custom behaviour carries over.
          if (hostingActivity instanceof PdfActivity) {
            // Open the file with the same activity class as the hosting activity.
            builder.activityClass((Class) hostingActivity.getClass());
          }

          hostingActivity.startActivity(builder.build());
        }, throwable -> Log.e("PSPDFKit.Actions", "Failed to open embedded file.", throwable));
  }

  @Override
  public boolean onExecuteAction(final Action action) {
    switch (action.getType()) {
      case NAMED:
        // Casts rely on the action type reported by getType matching the subclass.
        return executeNamedAction((NamedAction) action);
      case GOTO_EMBEDDED:
        return executeGoToEmbedded((GoToEmbeddedAction) action);
    }
    // Other action types return false so they can be handled elsewhere.
    return false;
  }
}
