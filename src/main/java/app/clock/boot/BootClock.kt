/*
 * Lazily computes process start nanoseconds; concurrent first reads may each run the supplier, one
 * result kept.
 */
package app.clock.boot

import com.datadog.android.internal.system.BuildSdkVersionProvider

class BootClock(buildSdkVersionProvider: BuildSdkVersionProvider = BuildSdkVersionProvider.DEFAULT) {
  val clock = lazy(LazyThreadSafetyMode.PUBLICATION, BootNanosSupplier(buildSdkVersionProvider))
}
