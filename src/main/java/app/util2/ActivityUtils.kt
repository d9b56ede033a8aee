/*
 * Standalone Android helpers with no shared state. They place a bitmap or a placeholder into an
 * ImageView, force an English locale when a context is attached, rotate bitmaps by quarter turns,
 * and show a loading dialog before handing it to a callback.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.analytics.ErrorReporter
import app.photo.RoundedBitmapDrawable
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import java.util.Locale

fun setToImageView(bitmap: Bitmap?, imageView: ImageView?, rounded: Boolean = false, placeholderResId: Int? = null) {
    imageView?.let {
        bitmap?.let {
            // The corner radius is half the view's current width, which is 0 before the view has
            // been laid out.
            if (rounded) {
                imageView.setImageDrawable(RoundedBitmapDrawable(bitmap, (imageView.width / 2).toFloat()))
            } else {
                imageView.setImageBitmap(bitmap)
            }
        } ?: run {
            placeholderResId?.let {
                imageView.setImageResource(placeholderResId)
            }
        }
    }
}

fun Activity.attachBaseContextWithLocale(base: Context?, superAttachBaseContext: (Context?) -> Unit) {
    // If spanish translation is available, don't intervene
    if (FeatureFlag.spanishTranslation.value || Locale.getDefault().language != "es") {
        superAttachBaseContext.invoke(base)
        return
    }

    // This changes the process-wide default locale, not only the context built below, so later
    // default-locale formatting also uses English.
    Locale.setDefault(Locale("en"))
    // A null base is passed on to the super call as null.
    val localizedContext = base?.let {
        val config = Configuration(it.resources?.configuration)
        config.setLocale(Locale("en"))
        it.createConfigurationContext(config)
    }
    superAttachBaseContext.invoke(localizedContext)
}

fun Bitmap.rotateBitmap(rotation: Int): Bitmap {
    val matrix = Matrix()
    val source = this
    // Any other value, including 0 or -90, returns the same bitmap untouched.
    when (rotation) {
        90 -> matrix.setRotate(90f)
        180 -> matrix.setRotate(180f)
        270 -> matrix.setRotate(-90f)
        else -> return source
    }
    return try {
        val bmpRotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        // After a successful copy the source is recycled, so callers must keep only the returned
        // bitmap. On OutOfMemoryError the source is left intact and returned.
        source.recycle()
        bmpRotated
    } catch (e: OutOfMemoryError) {
        ErrorReporter.reportException("Bitmap.rotate", e)
        source
    }
}

// Show a loading dialog.
internal fun AppCompatActivity.showLoadingDialog(@StringRes message: Int, fn: (LoadingDialog) -> Unit) {
    val loading = LoadingDialog()
    loading.inflateViews(this)
    loading.setMessage(message)
    loading.show(supportFragmentManager, "Loading Dialog")
    // fn runs right after show is requested and receives the dialog, so the caller decides when to
    // dismiss it.
    fn(loading)
}
