package app.clock.boot

import android.os.Build
import android.os.Process
import android.os.SystemClock
import com.datadog.android.internal.system.BuildSdkVersionProvider
import com.datadog.android.rum.DdRumContentProvider
import java.util.concurrent.TimeUnit

/** Supplies the process start time on the System.nanoTime() time base. */
class BootNanosSupplier(private val versionProvider: BuildSdkVersionProvider) : () -> Long {
  override fun invoke(): Long = if (versionProvider.version >= Build.VERSION_CODES.N) {
    // Process.getStartElapsedRealtime() is only available from API 24.
    val timeSinceProcessStartMs = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
    // Moves nanoTime back by the time since process start; e.g. 1500 ms since start subtracts
    // 1_500_000_000 ns.
    System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(timeSinceProcessStartMs)
  } else {
    DdRumContentProvider.createTimeNs
  }
}
