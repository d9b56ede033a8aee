/*
 * Holds every argument of the signature dialog's SignatureContent composable so the whole call can
 * be repeated later as a Composer callback. Each invoke passes the stored values back unchanged,
 * so a recomposition sees the same user name, callbacks, key, record and flags as the first call.
 */
package app.dialog

import androidx.compose.runtime.Composer
import compose.compose
import com.alritor.crewtracksandroid.models.FileRecord

/** Re-runs the signature content with the same arguments when its scope recomposes. */
class SignatureUploadCallback(
    private val owner: SignatureDialog,
    private val userName: String,
    private val onComplete: (Any?) -> Any?,
    private val signatureKey: String?,
    private val isSigned: Boolean?,
    private val fileRecord: FileRecord?,
    private val shouldSave: Boolean,
    private val onStart: (() -> Unit)?,
    private val onError: ((Any?) -> Any?)?,
    private val onDismiss: (() -> Unit)?,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // These casts are unchecked. At runtime they only confirm that the values are functions,
        // so a stored callback with the wrong parameter types fails only when the composable calls
        // it.
        @Suppress("UNCHECKED_CAST")
        composer.compose { owner.SignatureContent(
            userName,
            onComplete as (String) -> Unit,
            signatureKey,
            isSigned,
            fileRecord,
            shouldSave,
            onStart,
            onError as ((() -> Unit) -> Unit)?,
            onDismiss,
        ) }
    }
}
