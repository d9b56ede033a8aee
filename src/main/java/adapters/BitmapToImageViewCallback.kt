/*
 * Acts as a function object that casts a loaded value to a nullable Bitmap and sets it on its
 * target view, which must be an ImageView.
 */
package adapters

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.util2.setToImageView

//Callback class to bind bitmap to ImageView
class BitmapToImageViewCallback(val target: View, val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {

        // Mode 0 and every other mode run the same cast and set.
        when (mode) {
            0 -> {
                val bitmap = value as Bitmap?
                setToImageView(bitmap, this.target as ImageView)
            }
            else -> {
                val bitmap = value as Bitmap?
                setToImageView(bitmap, this.target as ImageView)
            }
        }
    }
}
