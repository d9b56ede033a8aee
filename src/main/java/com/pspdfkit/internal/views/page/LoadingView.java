/*
 * A loading overlay for a page that shows a throbber, and on request a progress bar, over a
 * background color. The throbber is inflated in the constructor. The progress bar is created on
 * first use by the progress methods or showLoadingProgressBar, then kept as a child. Progress is
 * stored as an integer out of 1000 and exposed as a fraction from 0 to 1. The runnable built by
 * show is kept in a field so hide and later show calls can cancel one that is still pending.
 */
package com.pspdfkit.internal.views.page;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.ui.screens.ResourceDrawables;

import com.pspdfkit.R;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.utilities.DrawingUtils;

public class LoadingView extends LinearLayout {
    private static final int PROGRESS_BAR_MAX = 1000;
    private Runnable changeVisibilityRunnable;
    private ProgressBar progressBar;
    private final ProgressBar throbber;

    public LoadingView(Context context, Integer loadingDrawable, int backgroundColor, boolean grayscale, boolean inverted) {
        super(context);
        // 17 is Gravity.CENTER and orientation 1 is vertical, so the inflated children are stacked
        // and centered.
        setGravity(17);
        setOrientation(1);
        ProgressBar throbberBar = (ProgressBar) View.inflate(getContext(), R.layout.pspdf__loading_view, this).findViewById(R.id.pspdf__loading_progress_bar);
        this.throbber = throbberBar;
        // A null drawable turns both the throbber and the whole view GONE. The default drawable
        // keeps the one set in the layout.
        if (loadingDrawable == null) {
            throbberBar.setVisibility(8);
            setVisibility(8);
        } else if (!loadingDrawable.equals(PdfConfiguration.DEFAULT_LOADING_PROGRESS_DRAWABLE)) {
            throbberBar.setIndeterminateDrawable(ResourceDrawables.getDrawable(getContext(), loadingDrawable));
        }
        Paint paint = new Paint();
        // The background color is first adjusted for the inverted and grayscale flags, so the
        // overlay matches the page's rendering mode.
        paint.setColor(DrawingUtils.transformColor(backgroundColor, inverted, grayscale));
        setBackgroundColor(paint.getColor());
    }

    public static void makeVisible(LoadingView loadingView) {
        loadingView.applyVisible();
    }

    private void configureProgressBar() {
        if (this.progressBar == null) {
            ProgressBar progressBar = (ProgressBar) LayoutInflater.from(getContext()).inflate(R.layout.pspdf__loading_view_progress, this, false);
            this.progressBar = progressBar;
            addView(progressBar);
        }
    }

    private void applyVisible() {
        setVisibility(0);
    }

    public double getLoadingProgress() {
        // configureProgressBar creates the bar first, so the stored value is returned as a
        // fraction, for example 250 gives 0.25.
        configureProgressBar();
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            return progressBar.getProgress() / 1000.0d;
        }
        return 1.0d;
    }

    public ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public ProgressBar getThrobber() {
        return this.throbber;
    }

    public boolean hasThrobber() {
        // Any state other than GONE counts, so an INVISIBLE throbber still counts as present.
        return this.throbber.getVisibility() != 8;
    }

    public void hide() {
        // Removing the pending runnable stops an earlier delayed show from making the view visible
        // again after it was hidden.
        removeCallbacks(this.changeVisibilityRunnable);
        setVisibility(8);
    }

    public void hideLoadingProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            // Resets the throbber scale, which showLoadingProgressBar animated down to zero.
            this.throbber.setScaleX(1.0f);
            this.throbber.setScaleY(1.0f);
            progressBar.setScaleX(0.0f);
            progressBar.setVisibility(8);
            // The overlay stays visible while a throbber is still present.
            if (hasThrobber()) {
                return;
            }
            setVisibility(8);
        }
    }

    public void setLoadingProgress(double progress) {
        configureProgressBar();
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setMax(1000);
            // The cast truncates, so 0.4567 becomes 456.7 and then 456. ProgressBar clamps values
            // outside 0 to max.
            this.progressBar.setProgress((int) (progress * 1000.0d));
        }
    }

    public void show() {
        show(0);
    }

    public void showLoadingProgressBar() {
        configureProgressBar();
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            // Shrink the throbber away and pop the progress bar in.
            ViewPropertyAnimatorCompat throbberAnimator = ViewCompat.animate(this.throbber);
            throbberAnimator.scaleX(0.0f);
            throbberAnimator.scaleY(0.0f);
            throbberAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            progressBar.setVisibility(0);
            ViewPropertyAnimatorCompat progressAnimator = ViewCompat.animate(progressBar);
            progressAnimator.scaleX(1.0f);
            progressAnimator.setInterpolator(new OvershootInterpolator());
            // The whole view is made visible even if the constructor hid it because the drawable
            // was null.
            setVisibility(0);
        }
    }

    public void show(int delayMillis) {
        removeCallbacks(this.changeVisibilityRunnable);
        // The previous runnable was removed just before, so only the newest show request can be
        // pending.
        Runnable pageTaskRunnable = new PageTaskRunnable(this, 0);
        this.changeVisibilityRunnable = pageTaskRunnable;
        // A zero delay runs the runnable at once on the calling thread. Any other delay posts it
        // to the view's message queue.
        if (delayMillis == 0) {
            pageTaskRunnable.run();
        } else {
            postDelayed(pageTaskRunnable, delayMillis);
        }
    }
}
