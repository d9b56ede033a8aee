/*
 * Wraps one of three UI updates on an InstantAssetAnnotationView as a Runnable, so the view can
 * post it with a delay or on the main thread: 0 shows the progress bar, 1 handles a finished
 * download, any other value shows the error view.
 */
package com.pspdfkit.instant.internal.views.annotations;

public final class AssetViewRunnable implements Runnable {
    public final int type;
    public final InstantAssetAnnotationView view;

    public AssetViewRunnable(InstantAssetAnnotationView instantAssetAnnotationView, int type) {
        this.type = type;
        this.view = instantAssetAnnotationView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                InstantAssetAnnotationView.runShowErrorView(this.view);
                return;
            }
            case 1: {
                InstantAssetAnnotationView.runDownloadFinished(this.view);
                return;
            }
            // Case 0 leaves the switch and reaches the progress-bar call below.
            case 0: 
        }
        InstantAssetAnnotationView.runShowProgressBar(this.view);
    }
}
