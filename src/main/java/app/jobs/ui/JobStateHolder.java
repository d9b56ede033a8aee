/*
 * Groups two Integer-keyed maps of StatusChange entries with a flow holding a list of
 * JobDetailsDataRow and a Boolean flow, so collectors can observe the list and the flag as they
 * change.
 */
package app.jobs.ui;

import java.util.Collections;
import java.util.HashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class JobStateHolder {
    public final HashMap<Integer, StatusChange> itemsById;
    public final HashMap<Integer, StatusChange> itemsByName;
    /**
     * A MutableStateFlow drops a new value that equals its current one, so collectors see only
     * changes.
     */
    public final MutableStateFlow<java.util.List<JobDetailsDataRow>> loadState;
    public final MutableStateFlow<Boolean> loadingFlag;

    public JobStateHolder() {
        this.itemsById = new HashMap<>();
        this.itemsByName = new HashMap<>();

        // loadState starts from an empty list and loadingFlag from false; both maps start empty.
        this.loadState = StateFlowKt.MutableStateFlow(Collections.emptyList());
        this.loadingFlag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
