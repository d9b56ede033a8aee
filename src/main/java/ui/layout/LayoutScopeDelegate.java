/*
 * Layout scope that forwards every density and unit conversion unchanged to a wrapped
 * ClickHandler, while it supplies its own layout direction. layout turns the measured size into a
 * LayoutResult after clamping and range checking. It keeps no state beyond the delegate and the
 * direction given at construction.
 */
package ui.layout;

import functions.Callback;

import util.HashCombiner;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

public final class LayoutScopeDelegate implements DocumentIdFilter, ClickHandler {

    public final LayoutDirection layoutDirection;
    public final ClickHandler delegate;

    public LayoutScopeDelegate(ClickHandler delegate, LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
        this.delegate = delegate;
    }

    @Override
    public final float toDpFromInt(int px) {
        return delegate.toDpFromInt(px);
    }

    @Override
    public final float toPxFromFloat(float dp) {
        return delegate.toPxFromFloat(dp);
    }

    @Override
    public final float getFontScale() {
        return delegate.getFontScale();
    }

    @Override
    public final boolean isLowDensity() {
        return delegate.isLowDensity();
    }

    @Override
    public final float toDpFromFloat(float px) {
        return delegate.toDpFromFloat(px);
    }

    @Override
    public final int roundToPxFromLong(long sp) {
        return delegate.roundToPxFromLong(sp);
    }

    @Override
    public final int roundToPx(float sp) {
        return delegate.roundToPx(sp);
    }

    @Override
    public final float getDensity() {
        return delegate.getDensity();
    }

    @Override
    public final long toDpSizeFromLong(long spSize) {
        return delegate.toDpSizeFromLong(spSize);
    }

    @Override
    public final float toSpFromLong(long spSize) {
        return delegate.toSpFromLong(spSize);
    }

    /**
     * The direction comes from the constructor, not from the delegate.
     */
    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    /**
     * The map is passed into the result as given.
     */
    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Callback extraMeasurements) {
        int width1;
        int height1;
        // Negative sizes are clamped to 0, so a width of -5 becomes 0 rather than an error.
        if (!(width >= 0)) {
            width1 = 0;
        } else {
            width1 = width;
        }
        height1 = 0 <= height ? height : 0;
        // The mask 0xFF000000 tests that each dimension fits in 24 bits; 16777215 passes and
        // 16777216 (0x1000000) throws IllegalStateException.
        if ((width1 & -16777216) != 0 || (height1 & -16777216) != 0) {
            String s = HashCombiner.j(width1, "Size(", height1, " x ", ") is out of range. Each dimension must be between 0 and 16777215.");
            throw new IllegalStateException(s.toString());
        } else {
            return new LayoutResult(
                    width1, height1,
                    alignmentLines
            );
        }
    }

    @Override
    public final long toSizeFromDp(float dpSize) {
        return delegate.toSizeFromDp(dpSize);
    }

    @Override
    public final long toSizeFromSp(long spSize) {
        return delegate.toSizeFromSp(spSize);
    }

    @Override
    public final float toPxFromLong(long sp) {
        return delegate.toPxFromLong(sp);
    }

    @Override
    public final long toDpSizeFromFloat(float px) {
        return delegate.toDpSizeFromFloat(px);
    }
}
