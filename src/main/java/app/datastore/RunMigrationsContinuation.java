/*
 * Resumption frame for the migration run of DateFieldRef, with slots typed Serializable and
 * Iterator: invokeSuspend stores the resumed value, flags label and re-enters through the static
 * _access$runMigrations accessor, passing null for both middle arguments and this frame.
 */
package app.datastore;

import coroutines.Continuation;

import coroutineimpl.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

public final class RunMigrationsContinuation extends ContinuationImpl {
   public Iterator L$1;
   public Object result;
   public int label;
   public Serializable L$0;
   public final DateFieldRef this$0;

   public RunMigrationsContinuation(DateFieldRef owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark as resumed so the state machine reuses this frame
      this.label |= Integer.MIN_VALUE;
      return DateFieldRef._access$runMigrations(this.this$0, null, null, this);
   }
}
