package app.ui.compose3;

import kotlin.ResultKt;
import kotlin.Unit;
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
      // Setting the sign bit marks the state machine as resumed. The watch is its only suspension and
      // runs with this as its completion, so a resumption means watchDownload has ended: its outcome
      // is passed on rather than the watch started afresh.
      this.label |= Integer.MIN_VALUE;
      ResultKt.throwOnFailure($result);
      return Unit.INSTANCE;
   }
}
