package app.dialog;

import core.VoidResult;
import functions.Callback;
import functions.Lambda0;

public final class IndexCallback implements Lambda0 {
    public final QuickSelectDialogItem holder;
    public final Callback onSelect;

    public IndexCallback(Callback callback, QuickSelectDialogItem quickSelectDialogItem) {
        this.onSelect = callback;
        this.holder = quickSelectDialogItem;
    }

    @Override
    public Object invoke() {
        // Hands the holder's id to the callback; that id may be null.
        Integer num = this.holder.id;
        this.onSelect.invoke(num);
        return VoidResult.INSTANCE;
    }
}
