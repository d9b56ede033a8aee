/*
 * Coroutine body that asks PhotoCache for an image by Uri and Point and routes the result into the
 * MutableState it is started with. invoke builds a fresh copy through create, with the state in
 * L$0, and runs invokeSuspend immediately. That step rethrows a failed result. It then passes the
 * cache a BitmapStateSetter for the state, or sets the state to null when the Uri is null.
 */
package app.ui.compose2;

import android.graphics.Point;
import android.net.Uri;

import app.photo.PhotoCache;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class UriImageLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public Object L$0;
   public final Uri uri;
   public final Point point;

   public UriImageLoader(Uri uri, Point point, Continuation continuation) {
      super(2, continuation);
      this.uri = uri;
      this.point = point;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      UriImageLoader loader = new UriImageLoader(this.uri, this.point, continuation);
      // Storing the receiver on the new copy gives each run its own state and leaves this
      // instance's L$0 unchanged.
      loader.L$0 = value;
      return loader;
   }

   @Override
   public Object invoke(Object state, Object continuation) {
      return ((UriImageLoader)this.create((MutableState)state, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutableState state = (MutableState)this.L$0;
      Uri uri = this.uri;
      // A null Uri clears the state at once, without a cache request.
      if (uri != null) {
         BitmapStateSetter setter = new BitmapStateSetter(state, 1);
         // The method finishes after making the request. An image reaches the state only through
         // the setter callback.
         PhotoCache.instance.getImage(uri, this.point, setter);
      } else {
         state.setValue(null);
      }

      return Unit.INSTANCE;
   }
}
