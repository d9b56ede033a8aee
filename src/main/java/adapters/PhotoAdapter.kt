package adapters

import android.graphics.Point
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.photo.PhotoCache
import app.ui.SharedState
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Note
import java.util.Date

// Binds photo bitmaps to image views
class PhotoAdapter(
    val activity: AlritorActivity,
    val records: MutableList<FileRecord>,
    val note: PelviRioSnapShot_Note? = null,
    val onPhotoSelected: ((PelviRioSnapShot_Note?) -> Boolean)? = null,
    val onPhotoCleared: ((FileRecord) -> Unit)? = null
) : BaseAdapter() {

    var timestamp: Long = Date().time

    override fun getCount(): Int {
        return records.size
    }

    override fun getItem(i: Int): Any {
        return records[i]
    }

    /**
     * Ids equal positions, so they change when records are inserted or removed.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        var view = view
        val inflater: LayoutInflater

        if (view == null) {
            inflater = LayoutInflater.from(activity)
            view = inflater.inflate(
                R.layout.image_grid,
                parent,
                false
            )
        }

        val rec = records[i]
        if (rec != null) {
            view.setPadding(0, 0, 0, 0)
            // The file key tag ties the view to the record it shows; a load that finishes after
            // the view was reused for another record is dropped. Loads finish on a background
            // thread, so the bitmap is set on the view's own thread.
            view.tag = rec.fs_key
            // Without a note, 0 is passed as the note id.
            val uri = SharedState.sentinel.replacementUri(note?.id ?: 0, rec.id)
            // A replacement image is loaded from its URI instead of the record's own bitmap.
            if (uri != null) {
                // Both paths request a 75x75 bitmap and bind it into this view through the
                // callback.
                PhotoCache.getImage(uri, Point(75, 75)) {
                    view.post { if (view.tag == rec.fs_key) BitmapToImageViewCallback(view, 0)(it) }
                }
                Log.d(
                    "Photo Edit",
                    "Image replacement for note: " + note?.id + " photo: " + rec.id + " is " + uri
                )
            } else {
                rec.getBitmap(Point(75, 75)) {
                    view.post { if (view.tag == rec.fs_key) BitmapToImageViewCallback(view, 1)(it) }
                }
            }
            view.setOnClickListener(PhotoClickListener(this, i, 2))
        }

        return view
    }


}
