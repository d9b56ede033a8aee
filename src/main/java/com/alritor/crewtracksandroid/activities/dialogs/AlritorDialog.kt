package com.alritor.crewtracksandroid.activities.dialogs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.activities.AlritorActivity
import io.realm.Realm
import binding.ViewBinding
import app.analytics.AnalyticsLogger

/**
 * A [DialogFragment] that initializes its contents itself and keeps an instance of the realm
 * around while showing. The realm instance is taken from the activity if possible.
 */
abstract class AlritorDialog() : DialogFragment() {

  private var realm: Realm? = null
  
  /**
   * Prefers the activity's realm so the dialog shares its instance; only a realm opened here is
   * stored and later closed in onStop.
   */
  fun getRealm(): Realm {
    // Returns the realm from this dialogs activity if possible
    val self = activity as? AlritorActivity
    if (self != null) {
      self.realm?.also {
        return it
      }
    }
    // Falls back to a lazily opened default instance, reused until onStop clears it.
    return realm ?: Realm.getDefaultInstance().also { realm = it }
  }
  
  /** The realm this dialog works with (getRealm). */
  fun realm(): Realm = getRealm()

  /**
   * When true, Synchronizer.busy is set for the time between onStart and onStop.
   */
  open val lockSynchronizer: Boolean = true
  
  /**
   * Inflates the content of this dialog
   */
  abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding
  
  @SuppressLint("InflateParams")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)
    
    val inflater = layoutInflater
    val contentView = inflateBinding(inflater).root
    
    // Not cancelable by back press or outside touch, so the dialog only closes through its own
    // content.
    return AlertDialog.Builder(activity)
        .setView(contentView)
        .setCancelable(false)
        .create()
        .also { it.setCanceledOnTouchOutside(false) }
  }
  
  override fun onStart() {
    super.onStart()
    val className = this::class.simpleName ?: "MissingClassName"
    
    AnalyticsLogger.analytics?.logEvent("dialog_open", Bundle().apply {
      putString("dialog_name", className)
    })
  
    // Set active dialog
    (activity as? AlritorActivity)?.activeDialog = this
    
    // Block synchronizing
    if (lockSynchronizer) {
      Log.d("Synchronizer", "Synchronizer is being locked")
      Synchronizer.busy.set(true)
    }
  }
  
  /**
   * Final so subclasses cannot skip the realm close or the synchronizer unlock.
   */
  final override fun onStop() {
    super.onStop()
    val className = this::class.simpleName ?: "MissingClassName"
    
    AnalyticsLogger.analytics?.logEvent("dialog_close", Bundle().apply {
      putString("dialog_name", className)
    })
    
    // Remove active dialog
    (activity as? AlritorActivity)?.apply {
      // Only clears the slot if this dialog still owns it, so a newer dialog's registration
      // survives.
      if (this@AlritorDialog == activeDialog) {
        activeDialog = null
      }
    }
    
    // Close realm instance
    realm?.close()
    // Cleared so a later getRealm after restart opens a fresh instance instead of returning a
    // closed one.
    realm = null
    
    // Unlock synchronizing
    if (lockSynchronizer) {
      Log.d("Synchronizer", "Synchronizer is being unlocked")
      // A plain flag, not a counter: a second locking dialog stopping here unlocks even if another
      // is still shown.
      Synchronizer.busy.set(false)
    }
  }
}
