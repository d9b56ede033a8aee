/*
 * Handles a dialog button for a schedule's signoff in one of two modes. In the first mode it opens
 * a signature dialog prefilled with the typed signer name. The path that dialog returns is decoded
 * to a bitmap and passed to ScreenActionLambda(14, owner, schedule). In the second mode it writes
 * the signoff in one realm transaction, then clears the unsynced cache and dismisses the dialog.
 */
package app.pelvirio

import android.content.DialogInterface
import android.graphics.BitmapFactory
import app.util2.findFirstOrNull
import app.dialog.SignatureDialog
import serialization.GsonFactory
import app.featureflags.UserSession
import app.sync.ScreenActionLambda
import app.unsynced.UnsyncedFactory
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.Schedule

// kind 0 opens the signature dialog; any other kind saves the signoff.
class SignoffSaveListener(
    val owner: PelviRioDialog,
    val schedule: Schedule,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                SignatureDialog(
                    owner.ctActivity,
                    owner.binding.signerNameInput.text.toString(),
                    { ScreenActionLambda(14, owner, schedule)(BitmapFactory.decodeFile(it)) }
                )
                    .show(owner.ctActivity)
            }
            else -> {
                // Building the snapshot and the insert or updates all run between begin and
                // commit, so they are written together.
                owner.realm.beginTransaction()
                val gson = GsonFactory.buildGson()
                val items = owner.items
                val originalId = owner.pelviRioId
                // A null id means the owner holds no stored signoff yet, so a new PelviRio is
                // built from the inputs and inserted.
                if (originalId == null) {
                    val js = PelviRio(
                        schedule.id,
                        owner.job.id,
                        UserSession.userId,
                        owner.binding.signerNameInput.text.toString(),
                        owner.signatureData(),
                        owner.binding.notesInput.text.toString(),
                        null,
                        null,
                        owner.pelviRioSnapShot.prepForSave(owner.realm, gson, items)
                    )
                    js.insert(owner.realm)
                } else {
                    // The stored signoff is found again by id inside the open transaction.
                    val realmJs = owner.realm.where(PelviRio::class.java)
                            .equalTo("id", originalId)
                            .findFirstOrNull()
                    // When no record has that id, nothing is written, but the transaction still
                    // commits and the dialog still closes.
                    if (realmJs != null) {
                        // Each field is updated on its own, and all of them fall in the same
                        // transaction.
                        realmJs.update(owner.realm, PelviRio::signer_email, owner.signatureData())
                        realmJs.update(owner.realm, PelviRio::signer_name, owner.binding.signerNameInput.text.toString())
                        realmJs.update(
                            owner.realm,
                            PelviRio::snapshot_data,
                            owner.pelviRioSnapShot.prepForSave(owner.realm, gson, items)
                        )
                    }
                }
                owner.realm.commitTransaction()
                UnsyncedFactory.cache.clear()
                // Dismissal comes only after the commit and the cache clear have both run.
                owner.dismiss()
            }
        }
    }
}
