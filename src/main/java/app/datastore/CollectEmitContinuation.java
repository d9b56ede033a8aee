/*
 * Resumption frame for FilteringCollector.emit: each invokeSuspend stores the resumed value, flags
 * label and calls emit again with null as the value and this frame as the continuation.
 */
package app.datastore;

import app.actions.FilteringCollector;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

public final class CollectEmitContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final FilteringCollector this$0;

   public CollectEmitContinuation(FilteringCollector collector, Continuation completion) {
      super(completion);
      this.this$0 = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the state machine reuses this frame
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
