package com.pspdfkit.internal.document.javascript

/**
 * Holds parameters for a mail dialog shown when executing JavaScript in PDF documents.
 *
 * @param to (Optional) The recipients of the message.
 * @param cc (Optional) The CC recipients of the message.
 * @param bcc (Optional) The BCC recipients of the message.
 * @param subject (Optional) The subject of the message.
 * @param message (Optional) The content of the message.
 */
public class JsMailParams(
    public val to: String? = null,
    public val cc: String? = null,
    public val bcc: String? = null,
    public val subject: String? = null,
    public val message: String? = null
)
