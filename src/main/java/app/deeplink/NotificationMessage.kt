/*
 * Holds a notification's optional numeric id, guid, and localized title and body.
 */
package app.deeplink

import app.paging.LocalizedText

data class NotificationMessage(
  val id: Int?,
  val guid: String,
  val title: LocalizedText,
  val msg: LocalizedText,
)
