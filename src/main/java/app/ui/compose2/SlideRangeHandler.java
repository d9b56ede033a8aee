/*
 * Pointer handler counterpart to SlideDragHandler. For each PointerInputChange it reads the x
 * position through JavaModifiers.positionX and calls SliderContent.onSlide with the same captured
 * arguments. It does this only when the range's end is greater than its start, and it runs
 * synchronously instead of as a coroutine.
 */
package app.ui.compose2;

import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SlideRangeHandler implements kotlin.jvm.functions.Function2 {
   public final float width;
   public final MutableState scope;
   public final State onDone;
   public final ClosedFloatingPointRange range;
   public final State onStart;
   public final State onEnd;

   public SlideRangeHandler(ClosedFloatingPointRange range, MutableState scope, State onStart, State onEnd, float width, State onDone) {
      this.range = range;
      this.scope = scope;
      this.onStart = onStart;
      this.onEnd = onEnd;
      this.width = width;
      this.onDone = onDone;
   }

   @Override
   public Object invoke(Object eventArg, Object deltaArg) {
      PointerInputChange event = (PointerInputChange)eventArg;
      ClosedFloatingPointRange range = this.range;
      // Both bounds are unboxed as Number floats on every event. A range from 5 to 5 therefore
      // turns every event into a no-op, and so does a reversed range from 5 to 3.
      float end = ((Number)range.getEndInclusive()).floatValue();
      float start = ((Number)range.getStart()).floatValue();
      // Only slide when the range is not empty
      if (end > start) {
         // Only the event's x position is used, so vertical movement never changes the slider.
         float position = JavaModifiers.positionX(event);
         SliderContent.onSlide(this.scope, this.onStart, this.onEnd, this.width, this.onDone, range, position);
      }

      return Unit.INSTANCE;
   }
}
