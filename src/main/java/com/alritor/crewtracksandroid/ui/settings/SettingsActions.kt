package com.alritor.crewtracksandroid.ui.settings

import android.util.Log
import app.sync.Synchronizer
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.math.BigInteger

/**
 * What to do on the positive choice in the clear db confirmation dialog
 */
object SettingsActions : Function0<Unit> {
    override fun invoke() {
        Log.d("Synchronizer", "Clearing Database")
        // The sync state is reset to zero before the delete is launched, so the next sync does not
        // resume from a state whose data is gone.
        Synchronizer.lastKnownState = BigInteger.ZERO
        MainScope().launch(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll() } }
        }
    }
}
