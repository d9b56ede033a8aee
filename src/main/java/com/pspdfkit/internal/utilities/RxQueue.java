package com.pspdfkit.internal.utilities;

import subjects.BusSubject;
import subjects.BusBuilder;

import io.reactivex.rxjava3.core.Observable;

public class RxQueue<T> {

  private BusSubject queueBus;

  public RxQueue() {
    // A stopped or errored bus cannot deliver again, so queue() swaps in a new one. Completing it
    // here ends current subscribers.
    queueBus = new BusBuilder().serialized();
  }

  public Observable queue() {
    synchronized (this) {
      if (queueBus.isStopped() || queueBus.hasError()) {
        queueBus = new BusBuilder().serialized();
      }
      return queueBus.asObservable();
    }
  }

  public void post(T value) {
    queueBus.onNext(value);
  }

  public void clearSubscriptions() {
    queueBus.onComplete();
  }
}
