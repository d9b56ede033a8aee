/*
 * Shows the download state of an Instant asset on top of a rendered annotation: an indeterminate
 * progress bar while the asset downloads, and a cross mark when the asset is not loaded or its
 * download failed. Listener callbacks from the asset resource are wrapped in AssetViewRunnable and
 * posted after 300 ms, and each new delayed update replaces any pending one. When the download
 * finishes, refresh re-reads the resource and renders again. onRenderedBitmapReady then hides both
 * indicators once the asset is loaded. The view has a solid background only while an indicator is
 * visible.
 */
package com.pspdfkit.instant.internal.views.annotations;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.instant.exceptions.InstantException;
import com.pspdfkit.instant.internal.annotations.resources.InstantAssetAnnotationResource;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.annotations.resources.AnnotationResource;
import com.pspdfkit.internal.utilities.ThemeUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.views.annotations.RenderedAnnotationView;

public class InstantAssetAnnotationView
extends RenderedAnnotationView
implements InstantAssetAnnotationResource.OnAssetLoadedListener {
    private static final int ERROR_TEXT_SIZE_DP = 24;
    private static final int UI_STATE_UPDATE_DELAY_MS = 300;
    /**
     * Resource of the current annotation when it is an Instant asset, with this view registered as
     * its listener; recycle sets it back to null.
     */
    private InstantAssetAnnotationResource annotationResource;
    private TextView errorView;
    private ProgressBar progressBar;
    /**
     * Resolved once from the theme's background color attribute, with the white color resource as
     * fallback.
     */
    private final int statusBackgroundColor;
    /**
     * The delayed update that is currently posted, kept so it can be removed from the view's queue
     * before a newer one is posted or when the view is recycled.
     */
    private Runnable updateUiStateRunnable;

    public InstantAssetAnnotationView(Context context, PdfConfiguration configuration, PdfDocument document) {
        super(context, configuration, document);
        Context themedContext = this.getContext();
        int backgroundColorAttr = R.attr.pspdf__backgroundColor;
        int fallbackColor = R.color.pspdf__color_white;
        this.statusBackgroundColor = ThemeUtils.getThemeColor(themedContext, backgroundColorAttr, fallbackColor);
    }

    // Entry points used by AssetViewRunnable.
    public static void runDownloadFinished(InstantAssetAnnotationView view) {
        view.handleAssetDownloadFinished();
    }

    public static void runShowErrorView(InstantAssetAnnotationView view) {
        view.showErrorView();
    }

    public static void runShowProgressBar(InstantAssetAnnotationView view) {
        view.showProgressBar();
    }

    private void hideErrorView() {
        TextView textView = this.errorView;
        if (textView != null) {
            // 8 is View.GONE, so the hidden indicator takes no layout space.
            textView.setVisibility(8);
        }
        this.refreshBackgroundColor();
    }

    private void hideProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        this.refreshBackgroundColor();
    }

    private void handleAssetDownloadFinished() {
        InstantAssetAnnotationResource instantAssetAnnotationResource = this.annotationResource;
        if (instantAssetAnnotationResource != null) {
            // The listener is removed before refresh, so refreshAnnotationResource registers it
            // again only if the asset still needs watching.
            instantAssetAnnotationResource.removeOnResourceLoadedListener(this);
            this.refresh();
        }
    }

    /**
     * DOWNLOADING schedules the progress bar and NOT_LOADED or ERROR schedules the error view,
     * both after the listener is registered. Any other state, a missing annotation, or a
     * non-Instant resource leaves the UI unchanged.
     */
    private void refreshAnnotationResource() {
        Annotation annotation = this.getAnnotation();
        if (annotation == null) {
            return;
        }
        AnnotationResource resource = annotation.getInternal().getAnnotationResource();
        if (resource instanceof InstantAssetAnnotationResource) {
            this.annotationResource = (InstantAssetAnnotationResource)resource;
            switch (this.annotationResource.getAssetLoadState()) {
                default: {
                    return;
                }
                case DOWNLOADING: {
                    this.annotationResource.addOnResourceLoadedListener(this);
                    this.updateUiStateDelayed(new AssetViewRunnable(this, 0));
                    return;
                }
                // These two cases leave the switch and fall through to the code below, which
                // schedules code 2, the error view.
                case NOT_LOADED: 
                case ERROR: 
            }
            this.annotationResource.addOnResourceLoadedListener(this);
            this.updateUiStateDelayed(new AssetViewRunnable(this, 2));
        }
    }

    private void refreshBackgroundColor() {
        View view = this.errorView;
        // 0 is View.VISIBLE. If the error view is shown and the progress bar is gone, the first
        // test passes and the theme color is applied.
        if (view != null && view.getVisibility() == 0 || (view = this.progressBar) != null && view.getVisibility() == 0) {
            this.setBackgroundColor(this.statusBackgroundColor);
            return;
        }
        // With no indicator visible, the background is cleared so only the rendered annotation
        // shows.
        this.setBackground(null);
    }

    private void removeScheduledUiStateUpdate() {
        Runnable runnable = this.updateUiStateRunnable;
        if (runnable != null) {
            this.removeCallbacks(runnable);
            this.updateUiStateRunnable = null;
        }
    }

    private void showErrorView() {
        // The progress bar is hidden first, so at most one indicator is visible at a time.
        this.hideProgressBar();
        if (this.errorView == null) {
            this.errorView = new TextView(this.getContext());
            this.errorView.setText("\u2715");
            this.errorView.setTextColor(ResourcesCompat.getColor(this.getResources(), android.R.color.darker_gray, null));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, because the 24 dp size has already been
            // converted to pixels.
            this.errorView.setTextSize(0, ViewUtils.dpToPx(this.getContext(), 24));
            // 17 is Gravity.CENTER.
            this.errorView.setGravity(17);
            // -2 is WRAP_CONTENT. The indicator is created on first use and only shown again on
            // later calls.
            this.addView(this.errorView, new FrameLayout.LayoutParams(-2, -2, 17));
        } else {
            this.errorView.setVisibility(0);
        }
        this.refreshBackgroundColor();
    }

    private void showProgressBar() {
        this.hideErrorView();
        if (this.progressBar == null) {
            this.progressBar = new ProgressBar(this.getContext());
            this.progressBar.setIndeterminate(true);
            this.addView(this.progressBar, new FrameLayout.LayoutParams(-2, -2, 17));
        } else {
            this.progressBar.setVisibility(0);
        }
        this.refreshBackgroundColor();
    }

    /**
     * If the download starts and fails within 300 ms, the pending progress-bar update is removed
     * and only the error view appears.
     */
    private void updateUiStateDelayed(Runnable runnable) {
        this.removeScheduledUiStateUpdate();
        this.updateUiStateRunnable = runnable;
        this.postDelayed(runnable, 300L);
    }

    @Override
    public void onAssetDownloadFailed(InstantAssetAnnotationResource instantAssetAnnotationResource, InstantException instantException) {
        this.updateUiStateDelayed(new AssetViewRunnable(this, 2));
    }

    @Override
    public void onAssetDownloadFinished(InstantAssetAnnotationResource instantAssetAnnotationResource) {
        // This goes straight to the main thread rather than through the delayed slot, so any
        // pending delayed update is not cancelled here.
        Modules.getThreading().runOnTheMainThread(new AssetViewRunnable(this, 1));
    }

    @Override
    public void onAssetDownloadStarted(InstantAssetAnnotationResource instantAssetAnnotationResource) {
        this.updateUiStateDelayed(new AssetViewRunnable(this, 0));
    }

    @Override
    public void onRenderedBitmapReady(Bitmap bitmap) {
        InstantAssetAnnotationResource instantAssetAnnotationResource = this.annotationResource;
        // A rendered bitmap is shown only when there is no asset resource or the asset is loaded.
        // Otherwise it is ignored and the indicators stay as they are.
        if (instantAssetAnnotationResource == null || instantAssetAnnotationResource.isLoaded()) {
            super.onRenderedBitmapReady(bitmap);
            instantAssetAnnotationResource = this.annotationResource;
            if (instantAssetAnnotationResource != null) {
                instantAssetAnnotationResource.removeOnResourceLoadedListener(this);
            }
            // Once content is shown, pending updates and both indicators are cleared.
            this.removeScheduledUiStateUpdate();
            this.hideProgressBar();
            this.hideErrorView();
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        InstantAssetAnnotationResource instantAssetAnnotationResource = this.annotationResource;
        if (instantAssetAnnotationResource != null) {
            // Unregistering means a reused view gets no callbacks for its previous annotation's
            // asset.
            instantAssetAnnotationResource.removeOnResourceLoadedListener(this);
            this.annotationResource = null;
        }
        this.removeScheduledUiStateUpdate();
        this.hideProgressBar();
        this.hideErrorView();
    }

    @Override
    public void refresh() {
        // The resource is resolved and the listener registered before the base class refreshes.
        this.refreshAnnotationResource();
        super.refresh();
    }

    @Override
    public void setAnnotation(Annotation annotation) {
        // The annotation must be non-null. Setting an equal annotation again is ignored, which
        // avoids registering the listener twice.
        if (annotation.equals(this.getAnnotation())) {
            return;
        }
        super.setAnnotation(annotation);
        this.refreshAnnotationResource();
    }
}
