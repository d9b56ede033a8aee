/*
 * Resumption frame for the update handler of DataStoreImpl: invokeSuspend saves the resumed value,
 * flags label and re-enters through the static _access$handleUpdate accessor, passing null as the
 * second argument and itself as the frame.
 */
package app.datastore;

import coroutinecore.CompletableDeferred;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

public final class HandleUpdateContinuation extends ContinuationImpl {
   public DataStoreImpl L$0;
   public CompletableDeferred L$1;
   public Object result;
   public int label;
   public Object L$2;
   public final DataStoreImpl this$0;

   public HandleUpdateContinuation(DataStoreImpl dataStore, Continuation completion) {
      super(completion);
      this.this$0 = dataStore;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the state machine reuses this frame
      this.label |= Integer.MIN_VALUE;
      return DataStoreImpl._access$handleUpdate(this.this$0, null, this);
   }
}
