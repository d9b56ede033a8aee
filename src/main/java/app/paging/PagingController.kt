/*
 * Drives key-based paging: loadNext requests the page after currentKey and appends it, refresh
 * requests without a key and replaces, and each success stores getNextKey(payload) as the new key.
 */
package app.paging

import app.navdrawer.GetNextKeyAction
import app.navdrawer.NotificationAppendHandler
import app.navdrawer.NotificationErrorHandler
import app.navdrawer.NotificationReplaceHandler
import app.navdrawer.OnRefreshAction
import app.navdrawer.OnRequestNextAction
import app.navdrawer.PageUpdateHandler

//Template class for responding to errors, loading data, etc
class PagingController<T : Any>(
    val initialKey: Any?,
    private val setLoading: PageUpdateHandler,
    private val onRequestNext: OnRequestNextAction,
    private val onRefresh: OnRefreshAction,
    private val getNextKey: GetNextKeyAction,
    private val onError: NotificationErrorHandler,
    private val onNextSuccess: NotificationAppendHandler,
    private val onRefreshSuccess: NotificationReplaceHandler
) {
    private var currentKey: Any? = initialKey
    /**
     * Shared by both methods; a call made while it is set returns immediately.
     */
    private var loading = false

    suspend fun loadNext() {
        if (loading) return
        loading = true
        setLoading(true)

        val queryResult =
            onRequestNext(currentKey)
        // Cleared before the callbacks run, so they may start another request.
        loading = false

        // A failure leaves currentKey unchanged, so the next loadNext retries the same key.
        queryResult.exceptionOrNull()?.let {
            onError(it)
            setLoading(false)
            return
        }

        val payload = queryResult.getOrThrow()
        currentKey = getNextKey(payload)
        // The key must be a Long or null here, or the cast throws.
        onNextSuccess(payload, currentKey as Long?)
        setLoading(false)
    }

    suspend fun refresh() {
        if (loading) return
        loading = true

        val queryResult = onRefresh()
        loading = false

        queryResult.exceptionOrNull()?.let {
            onError(it)
            return
        }

        val payload = queryResult.getOrThrow()
        currentKey = getNextKey(payload)
        onRefreshSuccess(payload, currentKey as Long?)
    }
}
