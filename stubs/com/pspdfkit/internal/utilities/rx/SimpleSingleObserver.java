// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.utilities.rx.SimpleSingleObserver
// (a disposable Single observer whose subclasses take the value; an error is logged).
package com.pspdfkit.internal.utilities.rx;

import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public abstract class SimpleSingleObserver<T> extends DisposableSingleObserver<T> {
    @Override
    public void onSuccess(T value) {
    }

    @Override
    public void onError(Throwable e) {
        PdfLog.e("PSPDFKit.Rx", e, "Error in single observer.");
    }
}
