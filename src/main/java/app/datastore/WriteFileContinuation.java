/*
 * Resumption frame for DataStoreImpl.writeFile, with slots typed File and FileOutputStream:
 * invokeSuspend stores the resumed value, flags label and calls writeFile again, passing null as
 * the first argument and itself as the frame.
 */
package app.datastore;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

import java.io.File;
import java.io.FileOutputStream;

public final class WriteFileContinuation extends ContinuationImpl {
   public File L$1;
   public FileOutputStream L$2;
   public FileOutputStream L$3;
   public Object result;
   public int label;
   public DataStoreImpl L$0;
   public final DataStoreImpl this$0;

   public WriteFileContinuation(DataStoreImpl dataStore, Continuation completion) {
      super(completion);
      this.this$0 = dataStore;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the state machine reuses this frame
      this.label |= Integer.MIN_VALUE;
      return this.this$0.writeFile(null, this);
   }
}
