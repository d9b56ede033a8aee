package com.pspdfkit.internal.ui.javascript

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pspdfkit.document.sharing.DefaultDocumentSharingController
import com.pspdfkit.internal.document.javascript.JsMailParams
import com.pspdfkit.internal.utilities.ViewUtils
import androidx.core.app.ShareCompat.IntentBuilder

/** DocumentSharingController implementation that shares a document in mailto form. */
internal class MailToDocumentSharingController(context: Context, val mailParams: JsMailParams) :
  DefaultDocumentSharingController(context) {
  /**
   * Shares only when the context is still available and belongs to an activity. Otherwise it
   * returns without showing anything.
   */
  override fun onDocumentPrepared(shareUri: Uri) {
    // Share the document.
    val context = context ?: return
    val activity = ViewUtils.getActivity(context) ?: return
    val shareIntent = IntentBuilder(activity).apply {
      intent.type = "application/pdf"
      // streamUris can be null on a new instance, so it is created before the shared URI is added.
      addStream(shareUri)
      // mailParams.to is separated by ;, convert it to an array instead.
      setEmailTo(mailParams.to?.split(";")?.toTypedArray<String>() ?: arrayOf())
      // mailParams.bcc is separated by ;, convert it to an array instead.
      setEmailBcc(mailParams.bcc?.split(";")?.toTypedArray<String>() ?: arrayOf())
      // mailParams.cc is separated by ;, convert it to an array instead.
      setEmailCc(mailParams.cc?.split(";")?.toTypedArray<String>() ?: arrayOf())
      // mailParams.subject can be null since it's optional, fall back to an empty String.
      intent.putExtra("android.intent.extra.SUBJECT", mailParams.subject ?: "")
      // mailParams.message can be null since it's optional, fall back to an empty String.
      intent.putExtra("android.intent.extra.TEXT", (mailParams.message ?: "") as CharSequence)
    }.intent
    // Action and data are set on the built intent so they replace whatever the builder chose.
    shareIntent.action = Intent.ACTION_SENDTO
    // The bare "mailto:" carries no address. Recipients come only from the EMAIL, CC and BCC
    // extras.
    shareIntent.data = Uri.parse("mailto:")
    // A null title leaves the chooser with its default title.
    context.startActivity(Intent.createChooser(shareIntent, null))
  }
}
