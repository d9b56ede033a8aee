package indicators

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.sync.SyncState
import com.alritor.crewtracksandroid.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Shows under the main screen's title whether changes still wait to sync, and whether that needs
 * the internet; nothing while everything is synced.
 */
class ToolbarSyncIndicator(private val activity: AppCompatActivity, private val toolbar: Toolbar) {

    fun bind(status: StateFlow<SyncState>) {
        activity.lifecycleScope.launch {
            status.collect { show(it) }
        }
    }

    private fun show(state: SyncState) {
        toolbar.subtitle = when {
            state.networkDown && state.changeCount > 0 -> activity.getString(R.string.sync_remaining_needs_connectivity)
            state.changeCount > 0 || state.fileCount > 0 -> activity.getString(R.string.sync_remaining_pending)
            else -> null
        }
    }
}
