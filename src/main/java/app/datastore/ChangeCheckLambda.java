/*
 * Suspend lambda of two arguments that reports whether a state value is still exactly the initial
 * one. create builds a fresh copy that carries the same initial state and stores its argument as
 * the current state. invoke then runs that copy at once and returns its Boolean result without
 * suspending.
 */
package app.datastore;

import functions.Function2;

import stdlib.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import coroutineimpl.SuspendLambda;

import app.ui.compose4.ResultHolder;

public final class ChangeCheckLambda extends SuspendLambda implements Function2 {
   public Object L$0;
   public final AddJobItemGeofenceState $initial;

   public ChangeCheckLambda(AddJobItemGeofenceState initial, Continuation completion) {
      super(2, completion);
      this.$initial = initial;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ChangeCheckLambda lambda = new ChangeCheckLambda(this.$initial, completion);
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public Object invoke(Object value, Object completion) {
      return ((ChangeCheckLambda)this.create((AddJobItemGeofenceState)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultHolder.throwOnFailure(result);
      AddJobItemGeofenceState current = (AddJobItemGeofenceState)this.L$0;
      // The comparison below uses ==, so a distinct state object with equal contents still gives
      // false.
      AddJobItemGeofenceState initial = this.$initial;
      // true only while the state is still the very same non-data, non-terminal instance
      return !(initial instanceof MutableDataGuard) && !(initial instanceof TerminalState) && current == initial;
   }
}
