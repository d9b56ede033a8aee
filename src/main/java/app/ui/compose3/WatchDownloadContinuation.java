package app.ui.compose3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WatchDownloadContinuation extends ContinuationImpl {
   /**
    * The fields hold the state that watchDownload keeps across a suspension.
    */
   public Object result;
   public int label;
   public DocumentDownload download;
   public final DocumentDownload outer;

   public WatchDownloadContinuation(DocumentDownload outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit marks the state machine as resumed. watchDownload clears it to tell a
      // fresh call from a resumption.
      this.label |= Integer.MIN_VALUE;
      return WatchDownloadCoroutineKt.watchDownloadCoroutine(this.outer, this);
   }
}
