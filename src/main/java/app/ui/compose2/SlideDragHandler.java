package app.ui.compose2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import geometry.UnitBox;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import ranges.FloatRange;
import ranges.FloatRangeHolder;
import androidx.compose.runtime.MutableState;
import runtime.MutableStateHolder;

/**
 * Suspend handler for a drag start or tap that moves the slider to the touched x position.
 */
public final class SlideDragHandler extends SuspendLambda implements functions.Function3 {
   public long J$0;
   public final float width;
   public final MutableState scope;
   public final MutableStateHolder onDone;
   public final FloatRangeHolder range;
   public final MutableStateHolder onStart;
   public final MutableStateHolder onEnd;

   public SlideDragHandler(FloatRangeHolder range, MutableState scope, MutableStateHolder onStart, MutableStateHolder onEnd, float width, MutableStateHolder onDone, Continuation continuation) {
      super(3, continuation);
      this.range = range;
      this.scope = scope;
      this.onStart = onStart;
      this.onEnd = onEnd;
      this.width = width;
      this.onDone = onDone;
   }

   @Override
   public Object invoke(Object scopeArg, Object offsetArg, Object continuationArg) {
      // The offset arrives boxed; it is unboxed to the packed long form and kept in J$0 for
      // invokeSuspend.
      long offset = ((UnitBox)offsetArg).unbox_impl();
      MutableStateHolder onStart = this.onStart;
      MutableStateHolder onEnd = this.onEnd;
      // A fresh instance is created per call so each invocation carries its own offset.
      SlideDragHandler handler = new SlideDragHandler(this.range, this.scope, onStart, onEnd, this.width, this.onDone, (Continuation)continuationArg);
      handler.J$0 = offset;
      return handler.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      long offset = this.J$0;
      FloatRangeHolder range = this.range;
      // Only slide when the range is not empty
      if (((Number)((FloatRange)range).getEndInclusive()).floatValue() > ((Number)((FloatRange)range).getStart()).floatValue()) {
         float position = UnitBox.getX(offset);
         SliderContent._access$invoke$onSlide(this.scope, this.onStart, this.onEnd, this.width, this.onDone, this.range, position);
      }

      return Unit.INSTANCE;
   }
}
