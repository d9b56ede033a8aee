package app.ui.compose3

import app.sync.ScreenActionLambda
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope

class ScheduleLoadCoroutine(
    val `$scheduleViewModel`: FolderBrowserViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a selected schedule nothing happens, and the locked state keeps its earlier
        // value.
        val selectedSchedule = FolderBrowserViewModel.getSelectedSchedule(`$scheduleViewModel`)
        if (selectedSchedule != null) {
            // The lock flag is published before the Realm work starts, so the UI reflects it even
            // if that work is slow.
            `$scheduleViewModel`.locked.setValue(selectedSchedule.isScheduleLocked)
            val defaultInstance = Realm.getDefaultInstance()
            // The default Realm instance is opened here and handed to use along with the
            // schedule work.
            defaultInstance.use(ScreenActionLambda(9, selectedSchedule, `$scheduleViewModel`))
        }
    }
}
