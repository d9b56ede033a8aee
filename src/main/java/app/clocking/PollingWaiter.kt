package app.clocking

import com.alritor.crewtracksandroid.services.CtFirebaseMessagingService
import kotlinx.coroutines.delay

class PollingWaiter {
    /**
     * Polls every 10 ms, for at most 5 seconds, until [CtFirebaseMessagingService.tokenUpdating]
     * is set, then returns the current token.
     */
    suspend fun waitForReady(): String? {
        var elapsed = 0
        // After 500 polls the token is returned in whatever state it has, possibly null.
        while (!CtFirebaseMessagingService.tokenUpdating && elapsed < 5000) {
            delay(10)
            elapsed += 10
        }
        return CtFirebaseMessagingService.token
    }
}
