// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.utilities.rx.SimpleCompletableObserver
// (a disposable Completable observer whose subclasses take the completion; an error is logged).
package com.pspdfkit.internal.utilities.rx;

import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

public abstract class SimpleCompletableObserver extends DisposableCompletableObserver {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        PdfLog.e("PSPDFKit.Rx", e, "Error in completable observer.");
    }
}
