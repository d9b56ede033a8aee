/*
 * Combines several PDF-screen callbacks into one function type. Kind picks the branch, owner and
 * extra carry objects fixed at construction, and value is the argument given at call time. The
 * branches attach a location to a captured photo, forward document text, set a form button image,
 * run a queued action, save autofill meta, total material usage, configure a dialog button or tag
 * an error report. Each branch casts its inputs, so a kind paired with the wrong objects fails
 * with a ClassCastException.
 */
package app.pdf.listeners

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.net.ConnectivityManager
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.schedule2.TimeclockCallback
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.cache.CacheMaterialUsage
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta
import com.google.gson.Gson
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.forms.PushButtonFormElement
import app.dialog.ButtonDefinition
import io.realm.Realm
import java.io.File
import kotlin.jvm.internal.Ref
import app.deeplink.QueuedAction
import app.deeplink.ScheduleNavigationAction
import reporting.ErrorReport
import app.realm.equalTo
import app.realm.findAllAsList

class PdfActionCallback(
    val kind: Int,
    val owner: Any,
    val extra: Any?
) : (Any?) -> Any? {
    /**
     * Reorders the arguments to (kind, owner = activity, extra) for callers that pass extra first.
     */
    constructor(extra: Any?, activity: AlritorPdfActivity, kind: Int) : this(kind, activity, extra)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val currentLocation = value as Location?
                val activity = owner as AlritorPdfActivity
                val tmpFile = extra as File
                val coordinates = currentLocation?.let { Gson().toJson(Coordinates(it)) }
                // Attach the capture location to the photo stored in this file
                val key = activity.photos.keys.first { tmpFile.absolutePath == activity.photos[it]?.filePath }
                activity.photos[key]?.let {
                    activity.photos[key] = it.copy(
                        location = coordinates,
                        locationAccuracy = currentLocation?.accuracy?.toDouble()
                    )
                }
            }
            1 -> {
                // A null error string is forwarded as is, together with the document held in
                // extra.
                val error = value as String?
                AlritorPdfActivity.onDocumentText(owner as AlritorPdfActivity, extra as PdfDocument, error)
            }
            2 -> {
                val photoBmp = value as Bitmap?
                val element = extra as PushButtonFormElement
                val context: Context = owner as AlritorPdfActivity
                if (photoBmp != null) {
                    element.setBitmap(photoBmp)
                } else {
                    // If the service is missing or is not a ConnectivityManager, manager is null,
                    // the comparison with true fails, and the second image is used.
                    val manager = context.getSystemService("connectivity") as? ConnectivityManager
                    // The placeholder image depends on whether the device is online
                    val placeholderRes = if (manager?.activeNetworkInfo?.isConnectedOrConnecting == true) {
                        2131231321
                    } else {
                        2131231056
                    }
                    AppCompatResources.getDrawable(context, placeholderRes)?.let {
                        element.setBitmap(it.toBitmap())
                    }
                }
            }
            3 -> {
                val action = extra as QueuedAction
                val activity = owner as AlritorPdfActivity
                // The action goes into the shared static field first, since runPendingAction is
                // called with no argument.
                AlritorPdfActivity.pendingAction = action
                activity.runPendingAction()
            }
            4 -> {
                val realm = value as Realm
                // Realm requires writes inside a transaction, so the insert is bracketed by begin
                // and commit; the stored flag is the ref's value at call time.
                realm.beginTransaction()
                realm.insertOrUpdate(
                    PdfAutofillMeta((owner as AlritorPdfActivity).fsKey, (extra as Ref.BooleanRef).element)
                )
                realm.commitTransaction()
            }
            5 -> {
                val realm = value as Realm
                val jobItem = owner as Phase
                val schedule = extra as Schedule
                // Total units used per material up to the schedule date
                return realm.where(CacheMaterialUsage::class.java)
                    .equalTo(CacheMaterialUsage::phase_id, jobItem.id)
                    .lessThanOrEqualTo("date", schedule.date)
                    .findAllAsList()
                    .groupBy { it.materialId }
                    .mapValues { (_, usages) -> usages.sumOf { it.units ?: 0.0 } }
            }
            6 -> {
                val buttonDef = value as ButtonDefinition
                val navigationAction = owner as QueuedAction
                @Suppress("UNCHECKED_CAST")
                val onAccept = extra as (Any?) -> Any?
                @StringRes val buttonTxt = if (navigationAction is ScheduleNavigationAction) {
                    R.string.action_clear_selection
                } else {
                    R.string.action_clear_location
                }
                buttonDef.textRes = buttonTxt
                // Clicking wraps the accept function and the action in a timeclock callback of
                // kind 12.
                buttonDef.onClick = TimeclockCallback(12, onAccept, navigationAction)
            }
            else -> {
                // Any kind other than 0 to 6 lands here. simpleName is null for anonymous classes,
                // which is when the fallback text is recorded.
                val errorReport = value as ErrorReport
                val name = extra as String
                errorReport.addExtra("type", owner::class.simpleName ?: "reflection failed")
                errorReport.addExtra("field", name)
            }
        }
        return Unit
    }
}
