/*
 * Keeps the state of a suspended PagingController.refresh call: a label, the latest result, and
 * fields for a list and two controllers. Resuming stores the result, flags the label and passes
 * this same object back into refresh.
 */
package app.paging;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation for the {@link PagingController#refresh(Continuation)} suspend function.
 */
public final class SaveContinuation extends ContinuationImpl {
    public PagingController step;
    public int label;
    public Object result;
    public List<?> items;
    public PagingController origin;

    public SaveContinuation(@NotNull PagingController instance,
                            @Nullable Continuation completion) {
        super(completion);
        this.instance = instance;
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Only the top bit changes, so the lower label bits survive; for example, 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return instance.refresh(this);
    }

    public final PagingController instance;
}
