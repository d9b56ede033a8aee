/*
 * Supplies a side sheet's edge-specific geometry and gesture tests. Every method branches on edge,
 * with 0 meaning the left edge and any other value the right. Sizes come from the shared
 * SideSheetBehavior: parentWidth, childWidth, innerMargin, parentInnerEdge and hideFriction.
 * Offsets are values for the sheet's left coordinate. The hidden, collapsed and expanded positions
 * feed computeSlideFraction and shouldSettleHidden, while the margin getters and setters edit the
 * sheet's layout params.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Concrete implementation of {@link SideSheetEdgeStrategy} for either side of the parent.
 *
 * @param edge 0 for a sheet on the left edge; any other value for a sheet on the right edge.
 * @param sheet The {@link SideSheetBehavior} instance this strategy is associated with.
 */
public final class SideSheetEdgeStrategyImpl extends SideSheetEdgeStrategy {
    public final int edge;
    public final SideSheetBehavior sheet;

    public SideSheetEdgeStrategyImpl(@NonNull SideSheetBehavior behavior, int edge) {
        this.edge = edge;
        this.sheet = behavior;
    }

    @Override
    public int getStartMargin(@NonNull MarginLayoutParams marginParams) {
        return switch (edge) {
            case 0 -> marginParams.leftMargin;
            default -> marginParams.rightMargin;
        };
    }

    @Override
    public int getSlideDirection() {
        return switch (edge) {
            case 0 -> 1;
            default -> 0;
        };
    }

    @Override
    public boolean isFlingOutward(float velocityX) {
        return switch (edge) {
            // A rightward velocity such as 300 counts as outward for a left sheet; for a right
            // sheet only a negative velocity does.
            case 0 -> velocityX > 0f;
            default -> velocityX < 0f;
        };
    }

    @Override
    public int getEdgeMargin(@NonNull MarginLayoutParams marginParams) {
        // Reads the same field as getStartMargin for each edge.
        return switch (edge) {
            case 0 -> marginParams.leftMargin;
            default -> marginParams.rightMargin;
        };
    }

    @Override
    public boolean isHorizontalFling(float velocityX, float velocityY) {
        // Both branches apply one test: the horizontal speed must exceed both the vertical speed
        // and 500. For example, (600, 200) passes, while (600, 700) and (400, 100) fail.
        return switch (edge) {
            case 0 -> {
                boolean result = (Math.abs(velocityX) > Math.abs(velocityY))
                        && (Math.abs(velocityX) > 500);
                yield result;
            }

            default -> {
                boolean result = (Math.abs(velocityX) > Math.abs(velocityY))
                        && (Math.abs(velocityX) > 500);
                yield result;
            }
        };
    }

    @Override
    public boolean shouldSettleHidden(@NonNull View child) {
        return switch (edge) {
            // With innerMargin 16, childWidth 300 and parentInnerEdge 0, expanded is 16 and hidden
            // is -316, so (16 + 316) / 2 = 166 and the sheet hides once its right edge is below
            // 166.
            case 0 -> child.getRight() <
                    (getExpandedOffset() - getHiddenOffset()) / 2;
            // With parentWidth 1000, childWidth 300 and innerMargin 16, expanded is 684, so the
            // sheet hides once its left edge passes (684 + 1000) / 2 = 842.
            default -> child.getLeft() > (getExpandedOffset() + sheet.parentWidth) / 2;
        };
    }

    @Override
    public void setStartMargin(@NonNull MarginLayoutParams marginParams, int margin) {
        switch (edge) {
            case 0 -> marginParams.leftMargin = margin;
            default -> marginParams.rightMargin = margin;
        }
    }

    @Override
    public int getExpandedOffset() {
        return switch (edge) {
            // Clamped at 0; with the right-edge sizes 1000, 300 and 16 the result is 684, and a
            // child wider than the parent yields 0.
            case 0 -> Math.max(0, sheet.parentInnerEdge + sheet.innerMargin);
            default -> Math.max(0, sheet.parentWidth - sheet.childWidth - sheet.innerMargin);
        };
    }

    @Override
    public boolean isReleasePastThreshold(@NonNull View child, float targetOffset) {
        return switch (edge) {
            // Adds the friction-scaled argument to the sheet's left (or, for the right edge, its
            // right) and compares the magnitude with 0.5; for example, friction 0.1, argument
            // -2000 and left -150 give 350, so the result is true.
            case 0 -> (Math.abs(
                    sheet.hideFriction * targetOffset + child.getLeft())
                    > 0.5F);
            default -> (Math.abs(
                    sheet.hideFriction * targetOffset + (float)child.getRight())
                    > 0.5F);
        };
    }

    @Override
    public void setMarginForOffset(
            @NonNull MarginLayoutParams marginParams,
            int offset,
            int childWidth) {
        switch (edge) {
            case 0 -> {
                // For the left edge, leftMargin takes the third argument unchanged, and only when
                // offset is at most parentWidth; larger offsets leave the params untouched.
                if (offset <= sheet.parentWidth) {
                    marginParams.leftMargin = childWidth;
                }
            }
            default -> {
                if (offset <= sheet.parentWidth) {
                    // The margin is the gap from offset to the parent's right side; for example,
                    // parentWidth 1000 and offset 700 give 300.
                    marginParams.rightMargin = sheet.parentWidth - offset;
                }
            }
        }
    }

    @Override
    public int getHiddenOffset() {
        return switch (edge) {
            // A left sheet sits fully off-screen including its inner margin (for example, -316 for
            // width 300 and margin 16); a right sheet starts just past the parent's width.
            case 0 -> -sheet.childWidth - sheet.innerMargin;
            default -> sheet.parentWidth;
        };
    }

    @Override
    public int getSettledOffset() {
return switch (edge) {
            case 0 -> sheet.innerMargin;
            default -> sheet.parentWidth;
        };
    }

    @Override
    public float computeSlideFraction(int childLeft) {
        return switch (edge) {
            case 0 -> {
                float hiddenOffset = getHiddenOffset();
                // The float hiddenOffset makes the division fractional; with hidden -316, expanded
                // 16 and childLeft -150 the result is 166 / 332 = 0.5. The right branch with left
                // 842 gives 158 / 316 = 0.5. Equal offsets give infinity or NaN instead of an
                // exception.
                yield (childLeft - hiddenOffset) / (getExpandedOffset() - hiddenOffset);
            }
            default -> ((float) sheet.parentWidth - childLeft) /
                    ((float) sheet.parentWidth - getExpandedOffset());
        };
    }

    @Override
    public int getViewOffsetOutside(@NonNull View view) {
        return switch (edge) {
            case 0 -> view.getRight() + sheet.innerMargin;
            default -> view.getLeft() - sheet.innerMargin;
        };
    }

    @Override
    public int getCollapsedOffset() {
        return switch (edge) {
            // The left collapsed offset omits innerMargin, unlike the hidden offset; the right
            // edge reuses the expanded offset.
            case 0 -> -sheet.childWidth;
            default -> getExpandedOffset();
        };
    }

    @Override
    public int getParentEdgeOffset(@NonNull CoordinatorLayout parent) {
        return switch (edge) {
            // Uses the parent's own left or right coordinate within its container.
            case 0 -> parent.getLeft();
            default -> parent.getRight();
        };
    }
}
