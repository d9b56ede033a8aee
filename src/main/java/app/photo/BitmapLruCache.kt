package app.photo

import android.graphics.Bitmap
import android.util.LruCache

/**
     * LRU Cache to keep all the previously loaded images in memory.
     */
    class BitmapLruCache(maxMemory: Int) : LruCache<String, Bitmap>(maxMemory) {
        /**
         * Measure the size of each item in KB
         */
        override fun sizeOf(key: String, bitmap: Bitmap): Int {
            // Sizes in KB so the maxMemory given to the constructor is read as kilobytes; a
            // 400×300 ARGB_8888 bitmap costs 468.
            return bitmap.byteCount / 1024
        }
    }
