/*
 * Supplier over a scroll model. Kind 0 pairs the current index with the offset tracker's current
 * value in a CountedItem; any other kind returns the model's snapshotState().
 */
package app.dialog;

import core.CountedItem;
import functions.Lambda0;
import scrolling.DefaultScrollModel;
import scrolling.ScrollModel;

public final class StateSupplier implements Lambda0 {
    public final int kind;
    public final ScrollModel owner;

    public StateSupplier(DefaultScrollModel scrollModel, int kind) {
        this.kind = kind;
        this.owner = scrollModel;
    }

    @Override
    public final Object invoke() {
        int index;
        switch (this.kind) {
            case 0:
                ScrollModel model = this.owner;
                // The index is read as a Number, so currentIndex must hold a non-null numeric
                // value.
                index = ((Number) model.currentIndex.getValue()).intValue();
                return new CountedItem(index, model.offsetTracker.current());
            default:
                return this.owner.snapshotState();
        }
    }
}
