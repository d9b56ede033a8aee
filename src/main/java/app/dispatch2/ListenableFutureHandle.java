package app.dispatch2;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A {@link Future} that accepts listeners. */
public interface ListenableFutureHandle<T> extends Future<T> {
  /**
   * Registers a listener to be run on the given executor.
   *
   * @param listener the listener to run
   * @param executor the executor that runs the listener
   */
  void addListener(Runnable listener, Executor executor);
}
