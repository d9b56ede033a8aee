/*
 * Resumption frame for the transform-and-write step of DataStoreImpl: invokeSuspend stores the
 * resumed value, flags label and re-enters via the static access$transformAndWrite accessor, with
 * null for both middle arguments and this frame as the continuation.
 */
package app.datastore;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

public final class TransformAndWriteContinuation extends ContinuationImpl {
   public Object L$1;
   public Object L$2;
   public Object result;
   public int label;
   public DataStoreImpl L$0;
   public final DataStoreImpl this$0;

   public TransformAndWriteContinuation(DataStoreImpl dataStore, Continuation completion) {
      super(completion);
      this.this$0 = dataStore;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the state machine reuses this frame
      this.label |= Integer.MIN_VALUE;
      return DataStoreImpl.access$transformAndWrite(this.this$0, null, null, this);
   }
}
