package app.navdrawer

import com.alritor.crewtracksandroid.models.unsynced.Notification

/** Loads the page of notifications after the cursor [key] (older ones, newest first). */
class OnRequestNextAction(private val viewModel: ScheduleViewModel, private val unused: Any?) :
    suspend (Any?) -> Result<List<Notification>> {
    override suspend operator fun invoke(key: Any?): Result<List<Notification>> =
        Notification.getNotifications(key as Long?, viewModel.state().pageSize)
}

/** Loads the first page again, from the newest notification. */
class OnRefreshAction(private val viewModel: ScheduleViewModel, private val unused: Any?) :
    suspend () -> Result<List<Notification>> {
    override suspend operator fun invoke(): Result<List<Notification>> =
        Notification.getNotifications(Long.MAX_VALUE, viewModel.state().initialLoadSize)
}

/** The cursor after a page: its last (oldest) id; null once a page came back empty. */
class GetNextKeyAction(private val viewModel: ScheduleViewModel, private val unused: Any?) :
    (List<Notification>) -> Long? {
    override fun invoke(page: List<Notification>): Long? = page.lastOrNull()?.id
}
