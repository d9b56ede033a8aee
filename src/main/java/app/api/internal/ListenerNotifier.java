/*
 * Runnable that delivers a ListenerState's current value to a ListenerCallback. It skips delivery
 * when the value is null, and any RuntimeException from the callback propagates out of run.
 */
package app.api.internal;

public final class ListenerNotifier implements Runnable {
  public final ListenerState result;
  public final ListenerCallback listener;

  public ListenerNotifier(ListenerState result,
      ListenerCallback listener) {
    this.result = result;
    this.listener = listener;
  }

  @Override
  public final void run() {
    ListenerState r = this.result;
    ListenerCallback l = this.listener;
    // The value is read when run executes, not when the notifier is built, so a value cleared
    // before then, as UnregisterTaskCall does, results in no call.
    Object value = r.value;
    if (value == null) {
      l.getClass();
      return;
    }
    try {
      l.notifyListener(value);
    } catch (RuntimeException rte) {
      l.getClass();
      throw rte;
    }
  }
}
