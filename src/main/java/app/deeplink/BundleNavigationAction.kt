/*
 * Queued action that adds a title resource id, an argument Bundle and an edit-mode flag.
 */
package app.deeplink

import android.os.Bundle

class BundleNavigationAction(
  msg: NotificationMessage,
  val titleResId: Int,
  groupIdItem: Long? = null,
  val bundle: Bundle = Bundle(),
  resetTimelogGroup: Int? = null,
  val isEditMode: Boolean = false
) : QueuedAction(msg, resetTimelogGroup, groupIdItem)
