package app.ui.compose2;

import geometry.UnitBox;
import input.DragEvent;
import kotlin.Unit;
import ranges.FloatRange;
import ranges.FloatRangeHolder;
import androidx.compose.runtime.MutableState;
import runtime.MutableStateHolder;

/**
 * Drag callback that forwards the pointer x position to the slider's slide logic.
 */
public final class SlideRangeHandler implements functions.Function2 {
   public final float width;
   public final MutableState scope;
   public final MutableStateHolder onDone;
   public final FloatRangeHolder range;
   public final MutableStateHolder onStart;
   public final MutableStateHolder onEnd;

   public SlideRangeHandler(FloatRangeHolder range, MutableState scope, MutableStateHolder onStart, MutableStateHolder onEnd, float width, MutableStateHolder onDone) {
      this.range = range;
      this.scope = scope;
      this.onStart = onStart;
      this.onEnd = onEnd;
      this.width = width;
      this.onDone = onDone;
   }

   @Override
   public Object invoke(Object eventArg, Object deltaArg) {
      DragEvent event = (DragEvent)eventArg;
      FloatRangeHolder range = this.range;
      float end = ((Number)((FloatRange)range).getEndInclusive()).floatValue();
      float start = ((Number)((FloatRange)range).getStart()).floatValue();
      // Only slide when the range is not empty
      if (end > start) {
         // Only the horizontal coordinate matters; the vertical part of the position is dropped.
         float position = UnitBox.getX(event.position);
         SliderContent._access$invoke$onSlide(this.scope, this.onStart, this.onEnd, this.width, this.onDone, range, position);
      }

      return Unit.INSTANCE;
   }
}
