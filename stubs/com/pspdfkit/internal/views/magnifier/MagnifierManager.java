// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.magnifier.MagnifierManager
// (shows the magnifier over the page while text or a point is being picked). The stand-in draws no
// magnifier: it keeps where it is shown and at which zoom, and the view it is shown over.
package com.pspdfkit.internal.views.magnifier;

import android.view.View;

public class MagnifierManager {
    private final View view;
    private boolean magnifierVisible;
    private float zoom = 1f;
    private float x;
    private float y;

    public MagnifierManager(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public boolean isMagnifierVisible() {
        return magnifierVisible;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public void show(float x, float y) {
        this.x = x;
        this.y = y;
        magnifierVisible = true;
    }

    public void dismiss() {
        magnifierVisible = false;
    }
}
