/*
 * Click action that passes the holder's id to the selection callback; the id is read when the
 * action is invoked, not when it is built.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class IndexCallback implements Function0 {
    public final QuickSelectDialogItem holder;
    public final Function1 onSelect;

    public IndexCallback(Function1 callback, QuickSelectDialogItem quickSelectDialogItem) {
        this.onSelect = callback;
        this.holder = quickSelectDialogItem;
    }

    @Override
    public Object invoke() {
        Integer num = this.holder.id;
        this.onSelect.invoke(num);
        return Unit.INSTANCE;
    }
}
