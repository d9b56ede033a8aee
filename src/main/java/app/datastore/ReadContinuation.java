/*
 * Resumption frame for DataStoreImpl.read: invokeSuspend saves the resumed value, flags label and
 * calls read with itself, so the read resumes from this frame's state.
 */
package app.datastore;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public DataStoreImpl L$0;
   public final DataStoreImpl this$0;

   public ReadContinuation(DataStoreImpl dataStore, Continuation completion) {
      super(completion);
      this.this$0 = dataStore;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the state machine reuses this frame
      this.label |= Integer.MIN_VALUE;
      return this.this$0.read(this);
   }
}
