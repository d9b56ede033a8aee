/*
 * Serves wall-clock time from an NTP result cached in shared preferences, and falls back to
 * another clock when nothing is cached. currentTime reads the stored wall time, elapsed time and
 * offset. While sync is idle, it discards them if the device's wall and elapsed clocks have
 * drifted by a second or more. It starts a background sync when there is no cache or the cache has
 * expired, but only after the minimum wait since the last attempt. Elapsed time always comes from
 * the fallback clock.
 */
package app.clock.ntp

import app.clock.cache.ResponseCache
import app.clock.core.FallbackClock
import app.clock.core.TimeResult
import app.clock.core.TimeSource
import app.clock.sync.CachedTime
import app.clock.sync.NtpService
import app.clock.sync.SyncStatus
import kotlin.math.abs

class NtpClock(
  private val ntpService: NtpService,
  private val fallbackClock: FallbackClock
) : TimeSource {
  override fun elapsedTime() = fallbackClock.elapsedTime()

  override fun currentTime(): Long {
    val service = ntpService
    service.ensureRunning()
    val responseCache = service.responseCache as ResponseCache
    val store = responseCache.store as SharedPrefsClockStore
    val storedCurrentTime = store.sharedPreferences.getLong(SharedPrefsClockStore.KEY_CURRENT_TIME, 0L)
    val storedElapsedTime = store.sharedPreferences.getLong(SharedPrefsClockStore.KEY_ELAPSED_TIME, 0L)
    val storedOffset = store.sharedPreferences.getLong(SharedPrefsClockStore.KEY_OFFSET, 0L)
    // A stored elapsed time of zero counts as no cache, since getLong returns the 0 default for
    // missing keys.
    val stored: CachedTime? = if (storedElapsedTime == 0L) {
      null
    } else {
      CachedTime(storedCurrentTime, storedElapsedTime, storedOffset, responseCache.deviceClock)
    }

    var cachedTime = stored
    if (service.state.get() == SyncStatus.IDLE && stored != null) {
      val storedClockDelta = stored.currentTimeMs - stored.elapsedTimeMs
      val clock = stored.deviceClock
      // The cached values are dropped once wall clock and elapsed clock drifted apart by a second or more.
      if (abs(storedClockDelta - (clock.currentTime() - clock.elapsedTime())) >= 1000L) {
        val cache = service.responseCache as ResponseCache
        synchronized(cache) {
          (cache.store as SharedPrefsClockStore).sharedPreferences.edit().clear().apply()
          cachedTime = null
        }
      }
    }

    val cached = cachedTime
    val result: TimeResult?
    if (cached == null) {
      if (service.deviceClock.elapsedTime() - service.lastSyncAttemptMs.get() >= service.minWaitTimeBetweenSyncMs) {
        service.syncInBackground()
      }
      result = null
    } else {
      val responseAge = cached.deviceClock.elapsedTime() - cached.elapsedTimeMs
      if (responseAge >= service.cacheExpirationMs &&
          service.deviceClock.elapsedTime() - service.lastSyncAttemptMs.get() >= service.minWaitTimeBetweenSyncMs) {
        service.syncInBackground()
      }
      val ntpTime = cached.currentTimeMs + cached.offsetMs
      // Advances the cached NTP time by the elapsed time since the response; e.g. stored 1,000
      // with offset 50, read 200 ms later, gives 1,250.
      val now = cached.deviceClock.elapsedTime() - cached.elapsedTimeMs + ntpTime
      result = TimeResult(now, responseAge)
    }

    // Without a cache, the fallback clock's time is returned even while a background sync is
    // starting.
    return (result ?: TimeResult(fallbackClock.currentTime(), null)).posixTimeMs
  }

}
