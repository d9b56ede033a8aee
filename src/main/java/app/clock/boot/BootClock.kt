package app.clock.boot

import device.BuildVersionProvider

class BootClock(buildSdkVersionProvider: BuildVersionProvider = BuildVersionProvider.DEFAULT) {
  /**
   * Concurrent first reads may each run the supplier; the first stored result is kept.
   */
  val clock = lazy(LazyThreadSafetyMode.PUBLICATION, BootNanosSupplier(buildSdkVersionProvider))
}
