/*
 * Base for view alignment strategies: subclasses supply a name and offset calculations, while
 * layout params and spacing have defaults.
 */
package app.ui.compose4;

import android.view.View;

public abstract class AlignmentStrategy {
    /**
     * Set to 1 by the only constructor, so toString always takes the Alignment: branch.
     */
    public final int alignmentType;

    public AlignmentStrategy() {
        alignmentType = 1;
    }

    public p2.h_2 createLayoutParams() {
        return new p2.h_2();
    }

    /**
     * Ignores count and returns the hint unchanged.
     */
    public int getSpacing(int spacingHint, int count) {
        return spacingHint;
    }

    public abstract String getName();

    public abstract int computeOffset(View view, int vertical, int parentHeight);

    public abstract int getTargetOffset(int parentWidth, View target);

    @Override
    public String toString() {
        if (alignmentType != 1) {
            return super.toString();
        }
        return "Alignment:" + getName();
    }
}
