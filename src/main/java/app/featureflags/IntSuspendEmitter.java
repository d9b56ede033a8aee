/*
 * A flow collector that runs its stored suspend block once per emitted value after casting the
 * value to Number, which throws for other types; the int read is discarded.
 */
package app.featureflags;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class IntSuspendEmitter implements FlowCollector  {
   @NotNull
   public final Function1<Continuation<? super Unit>, ? extends Object> suspendBlock;

   public IntSuspendEmitter(@NotNull Function1<Continuation<? super Unit>, ? extends Object> suspendBlock) {
      this.suspendBlock = suspendBlock;
   }

   public Object emit(Object value, @NotNull Continuation $completion) {
      ((Number)value).intValue();
      // The collector's own completion is handed to the block, so when the block resumes, the emit
      // caller resumes.
      Object result = this.suspendBlock.invoke($completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
