package app.jobs.ui;

import java.util.HashMap;

import Pa.CoroutineScope;
import Pa.ScopeFactory;
import pa.EmptyLists;

public final class JobStateHolder {
    public final HashMap itemsById;
    public final HashMap itemsByName;
    public final CoroutineScope loadState;
    public final CoroutineScope loadingFlag;

    public JobStateHolder() {
        this.itemsById = new HashMap();
        this.itemsByName = new HashMap();

        EmptyLists emptyList1 = EmptyLists.INSTANCE;

        // loadState starts from EmptyLists.INSTANCE and loadingFlag from false; both maps start
        // empty.
        this.loadState = ScopeFactory.create(emptyList1);
        this.loadingFlag = ScopeFactory.create(Boolean.FALSE);
    }
}
