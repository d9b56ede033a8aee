package app.ui.compose2;

import android.graphics.Point;

import app.photo.PhotoCache;
import app.ui.compose4.ResultHolder;
import coroutines.Continuation;
import internal.SuspendLambda;
import kotlin.Unit;
import runtime.BitmapState;

/**
 * Suspend lambda that loads a bitmap for a text key and publishes it into the state received as
 * the lambda argument.
 */
public final class PointImageLoader extends SuspendLambda implements functions.Function2 {
   public Object L$0;
   public final String text;
   public final Point point;

   public PointImageLoader(String text, Point point, Continuation continuation) {
      super(2, continuation);
      this.text = text;
      this.point = point;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      PointImageLoader loader = new PointImageLoader(this.text, this.point, continuation);
      // The state argument travels in L$0 so invokeSuspend can read it after create.
      loader.L$0 = value;
      return loader;
   }

   @Override
   public Object invoke(Object state, Object continuation) {
      return ((PointImageLoader)this.create((BitmapState)state, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure.
      ResultHolder.throwOnFailure(result);
      BitmapState state = (BitmapState)this.L$0;
      String text = this.text;
      // No key means nothing to load; the state is cleared so a previous image does not linger.
      if (text != null) {
         BitmapStateSetter setter = new BitmapStateSetter(state, 0);
         PhotoCache.loadBitmap(text, this.point, setter);
      } else {
         state.setValue(null);
      }

      return Unit.INSTANCE;
   }
}
