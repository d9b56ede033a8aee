/*
 * Gives PDF readers a String as UTF-8 bytes. The stream and the size are both derived from the
 * same encoding.
 */
package app.documents

import com.pspdfkit.document.providers.InputStreamDataProvider

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets

class JsonDataProvider(private val json: String) : InputStreamDataProvider() {
    override fun getTitle(): String? = null
    /**
     * A fresh stream is built on each call, so the content can be read more than once.
     */
    override fun openInputStream(): InputStream =
        ByteArrayInputStream(json.toByteArray(StandardCharsets.UTF_8))
    /**
     * The size counts encoded bytes, not characters. For example, "é" is one character but two
     * bytes.
     */
    override fun getSize(): Long = json.toByteArray(StandardCharsets.UTF_8).size.toLong()
    override fun getUid(): String = "document-json"
}
