/*
 * Serves as the x_2 control that VirtualCamera hands out. Its k method accepts exactly one capture
 * config and reads two integers from it. It combines them with the holder's message into one
 * DialogMessage and returns that inside a ResultWrapper on the default executor. The holder is
 * fixed at construction, so every call builds from the same message.
 */
package app.camera.virtual;

import app.compat.ListEntry;
import app.dispatch.ResultWrapper;
import app.dispatch2.ListenableFutureHandle;
import app.sdk.core.AbstractLogDelegate;
import app.worker.ExecutorProvider;

import androidx.camera.core.impl.I_2;
import androidx.camera.core.impl.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import app.ui2.Preconditions2;

public final class SingleCaptureProcessor extends AbstractLogDelegate {
   public final ListEntry holder;

   public SingleCaptureProcessor(x_2 control, ListEntry holder) {
      super(control);
      this.holder = holder;
   }

   @Override
   public final ListenableFutureHandle k(ArrayList captureConfigs, int mode, int type) {
      String message = "Only support one capture config.";
      boolean single;
      // Any size other than one, including an empty list, fails the precondition below before
      // get(0) is reached.
      if (captureConfigs.size() == 1) {
         single = true;
      } else {
         single = false;
      }

      Preconditions2.checkArgument(message, single);
      Integer quality = (Integer)((I_2)captureConfigs.get(0)).b.h(I_2.j, 100);
      Objects.requireNonNull(quality);
      int jpegQuality = quality;
      Integer rotationValue = (Integer)((I_2)captureConfigs.get(0)).b.h(I_2.i, 0);
      Objects.requireNonNull(rotationValue);
      int rotation = rotationValue;
      Object holderMessage = this.holder.message;
      // The result list always holds a single element, built from the holder message with the
      // quality and rotation values read above.
      ArrayList results = new ArrayList(Collections.singletonList(DialogMessage.create((DialogMessage)holderMessage, jpegQuality, rotation)));
      return new ResultWrapper(results, true, ExecutorProvider.getDefault());
   }
}
