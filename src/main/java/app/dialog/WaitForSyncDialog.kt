/*
 * Non-cancelable dialog that waits for synchronizer contact newer than the given timestamp, then
 * runs the callback and dismisses itself. Registration first checks for contact already past the
 * timestamp; otherwise it adds a listener and forces a sync.
 */
package app.dialog

import androidx.compose.runtime.Composable
import ui.dialog.DialogExtensions
import app.sync.Synchronizer
import app.sync.SyncState
import androidx.compose.runtime.currentComposer

class WaitForSyncDialog(synchronizationRequestTimestamp: Long, doWhenSynced: () -> Unit): DialogExtensions()
{
	private val startTimestamp = synchronizationRequestTimestamp
	private val callback = doWhenSynced
	private val tag = "WaitForSyncDialog"

	@Composable override fun layoutContent(modalHeight: Float, modalWidth: Float) = SectionContent.showSection(this, currentComposer, 0)
	init { cancelable = false }
	override fun getTag() = tag

	override fun registerSyncListener()
	{
		// Strictly greater: contact exactly at the request timestamp does not count.
		if (Synchronizer.state.lastContact > startTimestamp)
		{
			callback.invoke()
			this.dismiss()
			return
		}
		synchronized(Synchronizer.listeners) { Synchronizer.listeners.add(this::onSyncStatusChange) }
		// Forced only after the listener is added, so status changes from this sync can reach it.
		Synchronizer.syncForced.set(true)
	}

	override fun unregisterSyncListener()
	{
		synchronized(Synchronizer.listeners) { Synchronizer.listeners.remove(this::onSyncStatusChange) }
	}

	private fun onSyncStatusChange(status: SyncState)
	{
		// The listener is removed before the callback and dismissal, under the list's lock.
		if (status.lastContact > startTimestamp)
		{
			synchronized(Synchronizer.listeners) { Synchronizer.listeners.remove(this::onSyncStatusChange) }
			callback.invoke()
			this.dismiss()
		}
	}
}
