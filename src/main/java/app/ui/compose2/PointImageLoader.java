/*
 * Coroutine body that asks PhotoCache for an image by text key and Point and routes the result
 * into the MutableState it is started with. invoke builds a fresh copy through create, which
 * stores the state in L$0, and then runs invokeSuspend at once. That step rethrows a failed
 * result. It then hands the cache a BitmapStateSetter for the state, or sets the state to null
 * when the text is null.
 */
package app.ui.compose2;

import android.graphics.Point;

import app.photo.PhotoCache;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class PointImageLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
      // The receiver goes into L$0 on the new copy, so each run works on its own state and leaves
      // this instance's field untouched.
      loader.L$0 = value;
      return loader;
   }

   @Override
   public Object invoke(Object state, Object continuation) {
      return ((PointImageLoader)this.create((MutableState)state, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutableState state = (MutableState)this.L$0;
      String text = this.text;
      // A null text clears the state right away, without contacting the cache.
      if (text != null) {
         BitmapStateSetter setter = new BitmapStateSetter(state, 0);
         // This method returns Unit right after making the request. Any image reaches the state
         // only through the setter callback.
         PhotoCache.instance.getImage(text, this.point, setter);
      } else {
         state.setValue(null);
      }

      return Unit.INSTANCE;
   }
}
