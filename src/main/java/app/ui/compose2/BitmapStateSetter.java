package app.ui.compose2;

import android.graphics.Bitmap;

import graphics.BitmapWrapper;
import kotlin.Unit;
import runtime.BitmapState;

/**
 * Callback that stores a loaded bitmap into a state holder; kind is stored but never read here.
 */
public final class BitmapStateSetter implements functions.Callback {
   public final int kind;
   public final BitmapState b;

   public BitmapStateSetter(BitmapState state, int kind) {
      this.kind = kind;
      this.b = state;
   }

   @Override
   public Object invoke(Object bitmapArg) {
      Bitmap bitmap = (Bitmap)bitmapArg;
      BitmapState state = this.b;
      BitmapWrapper wrapper;
      // A null bitmap clears the state instead of wrapping it, so failed loads show nothing.
      if (bitmap != null) {
         wrapper = new BitmapWrapper(bitmap);
      } else {
         wrapper = null;
      }

      state.setValue(wrapper);
      return Unit.INSTANCE;
   }
}
