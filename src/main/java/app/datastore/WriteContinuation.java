/*
 * Resumption frame for DataStoreImpl.write: invokeSuspend stores the resumed value, flags label
 * and calls write with itself, so write can continue from this frame.
 */
package app.datastore;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public DataStoreImpl L$0;
   public final DataStoreImpl this$0;

   public WriteContinuation(DataStoreImpl dataStore, Continuation completion) {
      super(completion);
      this.this$0 = dataStore;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the state machine reuses this frame
      this.label |= Integer.MIN_VALUE;
      return this.this$0.write(this);
   }
}
