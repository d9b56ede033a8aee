/*
 * Suspend handler that receives a packed Offset and keeps it in J$0 on a fresh copy of itself. It
 * then runs the slide step right away. That step takes the x coordinate from the packed value and
 * passes it, together with the captured range, state holder, three State values and width, to
 * SliderContent.onSlide. Nothing happens when the range has no width.
 */
package app.ui.compose2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.geometry.Offset;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SlideDragHandler extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   public long J$0;
   public final float width;
   public final MutableState scope;
   public final State onDone;
   public final ClosedFloatingPointRange range;
   public final State onStart;
   public final State onEnd;

   public SlideDragHandler(ClosedFloatingPointRange range, MutableState scope, State onStart, State onEnd, float width, State onDone, Continuation continuation) {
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
      long offset = ((Offset)offsetArg).getPackedValue();
      State onStart = this.onStart;
      State onEnd = this.onEnd;
      // A new handler per call carries that call's offset and continuation, so J$0 on this
      // instance is never written.
      SlideDragHandler handler = new SlideDragHandler(this.range, this.scope, onStart, onEnd, this.width, this.onDone, (Continuation)continuationArg);
      handler.J$0 = offset;
      return handler.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A result that carries an exception is rethrown here before any state is touched.
      ResultKt.throwOnFailure(result);
      long offset = this.J$0;
      ClosedFloatingPointRange range = this.range;
      // Only slide when the range is not empty
      if (((Number)range.getEndInclusive()).floatValue() > ((Number)range.getStart()).floatValue()) {
         // The x value sits in the upper 32 bits of the packed offset as float bits. Shifting
         // right by 32 and reinterpreting those bits gives x. For x 12.5f, the high word holds
         // floatToIntBits(12.5f), and position becomes 12.5f.
         float position = Float.intBitsToFloat((int)(offset >> 32));
         SliderContent.onSlide(this.scope, this.onStart, this.onEnd, this.width, this.onDone, this.range, position);
      }

      return Unit.INSTANCE;
   }
}
