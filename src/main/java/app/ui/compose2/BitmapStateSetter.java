/*
 * Callback that receives a Bitmap and stores it in a Compose MutableState as an ImageBitmap, or
 * stores null when the bitmap is null. PointImageLoader and UriImageLoader each create one around
 * their state and hand it to PhotoCache.getImage, so whatever the cache delivers lands in that
 * state.
 */
package app.ui.compose2;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class BitmapStateSetter implements kotlin.jvm.functions.Function1 {
   /**
    * PointImageLoader sets this to 0 and UriImageLoader sets it to 1; invoke does not read it, so
    * both behave the same.
    */
   public final int kind;
   public final MutableState b;

   public BitmapStateSetter(MutableState state, int kind) {
      this.kind = kind;
      this.b = state;
   }

   @Override
   public Object invoke(Object bitmapArg) {
      Bitmap bitmap = (Bitmap)bitmapArg;
      MutableState state = this.b;
      ImageBitmap wrapper;
      // A null bitmap replaces the state's value with null instead of being wrapped, so readers of
      // the state see no image.
      if (bitmap != null) {
         wrapper = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
      } else {
         wrapper = null;
      }

      state.setValue(wrapper);
      return Unit.INSTANCE;
   }
}
