/*
 * Resumption frame for DataStoreImpl.readFile, with a slot typed FileInputStream: invokeSuspend
 * saves the resumed value, flags label and calls readFile again with this frame.
 */
package app.datastore;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

import java.io.FileInputStream;

public final class ReadFileContinuation extends ContinuationImpl {
   public FileInputStream L$1;
   public Object result;
   public int label;
   public DataStoreImpl L$0;
   public final DataStoreImpl this$0;

   public ReadFileContinuation(DataStoreImpl dataStore, Continuation completion) {
      super(completion);
      this.this$0 = dataStore;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the state machine reuses this frame
      this.label |= Integer.MIN_VALUE;
      return this.this$0.readFile(this);
   }
}
