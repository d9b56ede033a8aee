// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.subview.DrawableSubview
// (the part of a page view that draws the drawables of the PdfDrawableProviders over the page).
// The stand-in asks each provider for the bound page's drawables and draws them in order.
package com.pspdfkit.internal.views.page.subview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.pspdfkit.internal.views.page.PageLayout;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.ui.drawable.PdfDrawable;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;

import java.util.ArrayList;
import java.util.List;

public class DrawableSubview extends PageView.Subview {
    private final List<PdfDrawableProvider> providers = new ArrayList<>();
    private final List<PdfDrawable> drawables = new ArrayList<>();

    public DrawableSubview(PageView pageView) {
        super(pageView);
    }

    /** Adds one drawable of a provider to the page. */
    public static void consumeDrawable(DrawableSubview subview, PdfDrawable drawable) {
        subview.addDrawable(drawable);
    }

    /** Replaces the page's drawables by those of the pair (a provider and its drawables for the page). */
    public static void consumeDrawablePair(DrawableSubview subview, Pair<PdfDrawableProvider, List<PdfDrawable>> pair) {
        subview.clearDrawables();
        for (PdfDrawable drawable : pair.second) subview.addDrawable(drawable);
    }

    public void setDrawableProviders(List<PdfDrawableProvider> drawableProviders) {
        providers.clear();
        providers.addAll(drawableProviders);
        loadDrawables();
    }

    public boolean managesDrawable(Drawable drawable) {
        return drawable instanceof PdfDrawable && drawables.contains(drawable);
    }

    @Override
    public void bind(PageLayout.State pageState) {
        super.bind(pageState);
        loadDrawables();
    }

    @Override
    public boolean draw(Canvas canvas) {
        for (PdfDrawable drawable : drawables) drawable.draw(canvas);
        return true;
    }

    @Override
    public void updateView() {
        pageView.invalidate();
    }

    @Override
    public void recycle() {
        super.recycle();
        clearDrawables();
    }

    private void loadDrawables() {
        clearDrawables();
        if (state == null || state.getDocument() == null) return;
        for (PdfDrawableProvider provider : providers) {
            List<? extends PdfDrawable> pageDrawables =
                    provider.getDrawablesForPage(pageView.getContext(), state.getDocument(), state.getPageIndex());
            if (pageDrawables != null) {
                for (PdfDrawable drawable : pageDrawables) addDrawable(drawable);
            }
        }
    }

    private void addDrawable(PdfDrawable drawable) {
        drawable.setCallback(pageView);
        drawables.add(drawable);
        pageView.invalidate();
    }

    private void clearDrawables() {
        for (PdfDrawable drawable : drawables) drawable.setCallback(null);
        drawables.clear();
    }
}
