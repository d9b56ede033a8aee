/*
 * A flow collector that, for each emitted value, casts it to Number and then runs a stored suspend
 * block, ignoring the number itself; a non-Number value fails the cast.
 */
package app.featureflags;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

public final class IntSuspendCollector implements FlowCollector {
   @NotNull
   public final Function1<Continuation<? super Unit>, ? extends Object> suspendBlock;

   public IntSuspendCollector(@NotNull Function1<Continuation<? super Unit>, ? extends Object> suspendBlock) {
      this.suspendBlock = suspendBlock;
   }

   public Object emit(Object value, @NotNull Continuation $completion) {
      ((Number)value).intValue();

      Object rc = this.suspendBlock.invoke($completion);
      // If the block suspends, its suspension marker is passed up so the caller also suspends; any
      // other result is replaced by Unit.
      return rc == CoroutineSingletons.COROUTINE_SUSPENDED ? rc : Unit.INSTANCE;
   }
}
