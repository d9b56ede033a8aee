/*
 * Coroutine block that, when run, sets dialogState to true unless the camera position state
 * reports isMoving. invoke builds a fresh copy through create, which ignores its value argument,
 * and calls invokeSuspend directly. Since the body never suspends, the block finishes before
 * invoke returns Unit.
 */
package app.timeclock;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.google.maps.android.compose.CameraPositionState;

public final class SyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CameraPositionState cameraController;
   public final MutableState dialogState;

   public SyncContinuation(CameraPositionState cameraController, MutableState dialogState, Continuation completion) {
      super(2, completion);
      this.cameraController = cameraController;
      this.dialogState = dialogState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SyncContinuation(this.cameraController, this.dialogState, completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      SyncContinuation continuation = (SyncContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows the failure if the block is resumed with a failed Result, so the state write only
      // follows success.
      ResultKt.throwOnFailure(result);
      // Set the dialog state when the camera is not ready
      if (!this.cameraController.isMoving()) {
         this.dialogState.setValue(true);
      }

      return Unit.INSTANCE;
   }
}
