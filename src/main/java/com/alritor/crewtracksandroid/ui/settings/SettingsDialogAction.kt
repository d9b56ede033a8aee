/*
 * Runs one settings action when invoked, chosen by the constructor type. Type 0 resets the
 * fragment model and toolbar, loads notification settings if needed, and returns true. Type 1
 * shows a logout confirmation whose wording depends on whether work is still unsynced. Type 2
 * confirms clearing the database, and any other type requests notification permission. Every type
 * except 0 returns Unit.
 */
package com.alritor.crewtracksandroid.ui.settings

import app.pdf.listeners.ScopeCallback
import com.alritor.crewtracksandroid.models.FileRecord
import app.sync.PendingNotificationSync
import app.sync.Synchronizer
import app.realm.equalTo
import app.realm.findAllAsList
import app.dialog.MessageDialogFragment
import io.realm.Realm
import io.realm.kotlin.where
import app.theme.ButtonLabels

class SettingsDialogAction(
    private val fragment: SettingsFragment,
    private val type: Int): Function0<Any> {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                val model = fragment.model
                model.selectedItem.value = null
                model.resetPage()
                fragment.alritorActivity().setToolbarAction(null)
                fragment.alritorActivity().setToolbarTitle(2131952326)
                // Loading starts only when no data exists yet or the earlier result is still
                // flagged as loading.
                val data = fragment.model.notificationSettings.value as NotificationSettingsPageData?
                if (data == null || data.isLoading) {
                    fragment.model.loadNotificationSettings()
                }
                return true
            }
            1 -> {
                val activity = fragment.alritorActivity()
                val realm = Realm.getDefaultInstance()
                // Logout warns when changes or non-empty file uploads are still pending
                var hasPendingUploads = true
                // Both pending-change collections are checked first; if either has entries, the
                // file query is skipped and the warning wording stays.
                if (Synchronizer.pendingChanges.size <= 0 && PendingNotificationSync.pendingChanges.isEmpty()) {
                    realm!!.beginTransaction()
                    val query = realm.where<FileRecord>()
                    // Example: a single not-uploaded record whose file is 0 bytes is filtered out,
                    // leaving no keys, so the plain logout wording is chosen.
                    val pendingKeys = query.equalTo(FileRecord::uploaded, false).findAllAsList()
                        .filter { it.file.length() > 0L }
                        .map { it.fs_key }
                    // The transaction only wraps the read and is cancelled, so nothing is written.
                    realm.cancelTransaction()
                    if (pendingKeys.isEmpty()) {
                        hasPendingUploads = false
                    }
                }
                realm.close()

                val text = if (hasPendingUploads) {
                    ButtonLabels(activity.getString(2131952097), activity.getString(2131952096))
                } else {
                    ButtonLabels(activity.getString(2131952095), activity.getString(2131952094))
                }
                val dialog = MessageDialogFragment(text)

                // Confirming runs ScopeCallback built with the activity and type 7.
                dialog.setPositiveButton {
                    textRes = 2131953361
                    onClick = ScopeCallback(activity, 7)::invoke
                }

                dialog.setNeutralButton {
                    textRes = 2131951657
                }

                dialog.show(activity.supportFragmentManager, "Logout Dialog")
            }
            2 -> {
                val title = fragment.getString(2131951649)
                val message = fragment.getString(2131951648)
                val dialog = MessageDialogFragment(title, message)

                dialog.setPositiveButton {
                    textRes = 2131951647
                    // SettingsActions resets the synchronizer's last known state to zero and
                    // deletes all Realm data on the IO dispatcher.
                    onClick = SettingsActions
                }

                dialog.setNeutralButton {
                    textRes = 2131951768
                }

                fragment.showDialog(dialog)
            }
            else -> {

                fragment.requestNotificationPermission()
            }
        }


        return Unit
    }
}
