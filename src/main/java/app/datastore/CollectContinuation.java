/*
 * Resumption frame for DataStoreImpl.collect: invokeSuspend records the value it was resumed with,
 * flags label and hands itself back to collect, which continues from the fields stored here.
 */
package app.datastore;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

public final class CollectContinuation extends ContinuationImpl {
   public Object L$1;
   public Serializable L$2;
   public Object L$3;
   public DataInitializer L$4;
   public Iterator L$5;
   public Object result;
   /**
    * OR-ing Integer.MIN_VALUE sets only the sign bit, so the low bits stay intact; for example, 2
    * becomes -2147483646.
    */
   public int label;
   public DataStoreImpl L$0;
   public final DataStoreImpl this$0;

   public CollectContinuation(DataStoreImpl dataStore, Continuation completion) {
      super(completion);
      this.this$0 = dataStore;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the state machine reuses this frame
      this.label |= Integer.MIN_VALUE;
      return this.this$0.collect(this);
   }
}
