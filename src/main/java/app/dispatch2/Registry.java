/*
 * Tracks per thread the waiters polled from pending entries: enterEntry appends an entry's polled
 * waiter to the calling thread's list, and exitEntry polls the entry again and removes the last
 * null slot of that list. Both do nothing for an empty entry. Lists come from a shared
 * ThreadLocal, so each thread sees only its own.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.logging.Logger;

import collect.ProductionPhaseIdField;
import collect.TimelogDetail;
import common.StateChecks;

/** Keeps a per-thread list of waiters. */
public class Registry {
  public static final Logger logger;

  /**
   * One list per thread, created on that thread's first get().
   */
  public static final ThreadLocalArrayList pendingLists;

  static {
    // Set up a builder with weak keys.
    TimelogDetail builder1 = new TimelogDetail();
    ProductionPhaseIdField strength = ProductionPhaseIdField.WEAK;
    ProductionPhaseIdField current = builder1.keyStrength;
    // Fails if a key strength was already set; any strength other than STRONG also marks the
    // builder customized.
    StateChecks.checkState(current == null, "Key strength was already set to %s", current);
    builder1.keyStrength = strength;
    if (strength != ProductionPhaseIdField.STRONG) {
      builder1.customized = true;
    }
    builder1.build();
    logger = Logger.getLogger(Registry.class.getName());
    pendingLists = new ThreadLocalArrayList();
  }

  /**
   * Only checks configKey for null; neither argument is stored.
   */
  public Registry(ConfigKey configKey, ThreadLocalArrayList registry) {
    Objects.requireNonNull(configKey);
  }

  public static Logger getLogger() {
    return logger;
  }

  public static void enterEntry(Registry registry, PendingEntry entry) {
    Objects.requireNonNull(registry);
    if (!entry.isEmpty()) {
      ArrayList<Waiter> list = pendingLists.get();
      list.add(entry.pollNode());
    }
  }

  public static void exitEntry(PendingEntry entry) {
    if (!entry.isEmpty()) {
      ArrayList<Waiter> list = pendingLists.get();
      entry.pollNode();
      // Drop the last empty slot of this thread's list.
      for (int i = list.size() - 1; i >= 0; i--) {
        if (list.get(i) == null) {
          list.remove(i);
          return;
        }
      }
    }
  }
}
