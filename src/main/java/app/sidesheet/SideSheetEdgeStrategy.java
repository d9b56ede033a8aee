package app.sidesheet;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Abstract base strategy for side sheet edge-specific behavior (left or right edge).
 *
 * <p>Concrete implementations handle:
 * <li> Offset calculation
 * <li> Gesture-based settle and drag intent
 * <li> MarginLayoutParams adjustment
 */
public abstract class SideSheetEdgeStrategy {

    /** Returns the margin on the strategy's edge from the given {@link MarginLayoutParams}. */
    public abstract int getStartMargin(@NonNull MarginLayoutParams params);

    /** Returns the margin on the edge being targeted (e.g. leftMargin or rightMargin). */
    public abstract int getEdgeMargin(@NonNull MarginLayoutParams params);

    /** Sets the given margin on the strategy's edge. */
    public abstract void setStartMargin(@NonNull MarginLayoutParams params, int margin);

    /** Updates the edge margin on the relevant side based on current drag offset. */
    public abstract void setMarginForOffset(@NonNull MarginLayoutParams params, int left, int popoverWidth);

    /** Returns the offset at which the sheet is fully expanded. */
    public abstract int getExpandedOffset();

    /** Returns the inner margin for the left edge, or the parent width for the right edge. */
    public abstract int getSettledOffset();

    /** Returns the offset where the sheet is fully hidden. */
    public abstract int getHiddenOffset();

    /** Returns the offset where the sheet is collapsed. */
    public abstract int getCollapsedOffset();

    /**
     * Returns the child's outer edge position, moved outward by the sheet's inner margin.
     *
     * @param child A direct child view of the parent layout.
     */
    public abstract int getViewOffsetOutside(@NonNull View child);

    /**
     * Returns an int identifying the sheet's edge: 1 for the left edge, 0 for the right edge.
     */
    public abstract int getSlideDirection();

    /**
     * Computes the fraction of slide completed based on current left position of the sheet.
     *
     * @param childLeft Left offset of the sheet during drag.
     * @return 0 if hidden, 1 if fully expanded.
     */
    public abstract float computeSlideFraction(int childLeft);

    /**
     * Returns true if drag should settle to hidden state based on the sheet's position.
     *
     * @param child The side sheet view.
     * @return True if hiding should occur.
     */
    public abstract boolean shouldSettleHidden(@NonNull View child);

    /**
     * Returns true if the horizontal velocity points away from the sheet's edge.
     *
     * @param velocityX The horizontal velocity.
     */
    public abstract boolean isFlingOutward(float velocityX);

    /**
     * Returns true if velocity and position together pass the hide threshold.
     *
     * @param child The side sheet view.
     * @param yVelocity The fling velocity.
     */
    public abstract boolean isReleasePastThreshold(@NonNull View child, float yVelocity);

    /**
     * Returns true if the given gesture is horizontal and qualifies as a fling.
     *
     * @param xVelocity The horizontal velocity.
     * @param yVelocity The vertical velocity.
     * @return True if horizontal fling.
     */
    public abstract boolean isHorizontalFling(float xVelocity, float yVelocity);

    /**
     * Returns the position of the parent layout's edge corresponding to the strategy's edge.
     */
    public abstract int getParentEdgeOffset(@NonNull CoordinatorLayout parent);
}
