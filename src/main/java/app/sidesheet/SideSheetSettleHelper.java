package app.sidesheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A helper class that manages a delayed settle task for a {@link SideSheetBehavior}, run on
 * the next animation frame.
 */
public final class SideSheetSettleHelper {
    public int pendingState;
    public boolean settlePosted = false;

    public final @NonNull SideSheetBehavior<?> sheet;
    public final @NonNull Runnable settleRunnable = () -> {
        settle();
    };

    public SideSheetSettleHelper(@NonNull SideSheetBehavior<?> behavior) {
        this.sheet = behavior;
    }

    /**
     * Keeps settling while the drag helper is still moving, otherwise commits the pending state.
     */
    private void settle() {
        // Cleared first so that scheduleSettle below can post the runnable again.
        settlePosted = false;
        // Still settling: try again on the next frame.
        if (sheet.viewDragHelper != null && sheet.viewDragHelper.continueSettling()) {
            // pendingState is kept, so the target survives across frames.
            this.scheduleSettle(pendingState);
        } else if (sheet.state == 2) { // settling
            // Commits only while the sheet is still in state 2; if the state changed meanwhile,
            // the pending state is never applied.
            sheet.setStateInternal(pendingState);
        }
    }

    /**
     * Schedules a settle operation to be executed on the next animation frame.
     *
     * @param state the state the sheet should settle into
     */
    public final void scheduleSettle(int state) {
        // With no view there is nothing to post to; the call is ignored and pendingState stays
        // unchanged.
        if (sheet.viewRef == null || sheet.viewRef.get() == null) {
            return;
        }
        // Updated even when a settle is already posted, so the latest request wins without a
        // second runnable.
        this.pendingState = state;
        if (!settlePosted) {
           View sheetView = (View) sheet.viewRef.get();
           ViewCompat.postOnAnimation(sheetView, settleRunnable);
           settlePosted = true;
        }
    }
}
