/*
 * Keeps the state of a suspended PagingController.loadNext call: a label, the last result, and
 * slots for a list and two controllers. On resume, invokeSuspend records the result, flags the
 * label and calls loadNext again with itself.
 */
package app.paging;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation for the {@link PagingController#loadNext(Continuation)} suspend function.
 */
public final class LoadContinuation extends ContinuationImpl {
    public PagingController step;
    public int label;
    public Object result;
    public List<?> items;
    public PagingController origin;

    public LoadContinuation(@NotNull PagingController instance,
                            @Nullable Continuation completion) {
        super(completion);
        this.instance = instance;
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The OR sets only the sign bit and keeps the lower bits, so a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return instance.loadNext(this);
    }

    public final PagingController instance;
}
