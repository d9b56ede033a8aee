/*
 * Resumption frame for DataStoreImpl.flush: invokeSuspend keeps the resumed value in result, flags
 * label and re-enters flush with itself, so flush can resume from what this frame holds.
 */
package app.datastore;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
   public Object L$1;
   public Object result;
   public int label;
   public Object L$0;
   public final DataStoreImpl this$0;

   public FlushContinuation(DataStoreImpl dataStore, Continuation completion) {
      super(completion);
      this.this$0 = dataStore;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the state machine reuses this frame
      this.label |= Integer.MIN_VALUE;
      return this.this$0.flush(this);
   }
}
