/*
 * Posts values to any current subscribers through a thread-serialized publish subject. After
 * clearSubscriptions completes that subject, the next queue() call replaces it, so later
 * subscribers still receive values.
 */
package com.pspdfkit.internal.utilities;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public class RxQueue<T> {

  private Subject<Object> queueBus;

  public RxQueue() {
    queueBus = PublishSubject.create().toSerialized();
  }

  public Observable queue() {
    synchronized (this) {
      // A completed or failed subject emits nothing further, so it is replaced before being handed
      // out again.
      if (queueBus.hasComplete() || queueBus.hasThrowable()) {
        queueBus = PublishSubject.create().toSerialized();
      }
      return queueBus.hide();
    }
  }

  public void post(T value) {
    queueBus.onNext(value);
  }

  public void clearSubscriptions() {
    queueBus.onComplete();
  }
}
