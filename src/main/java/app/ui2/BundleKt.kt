/*
 * Builds an Android Bundle from key/value pairs, choosing the typed put method from each value's
 * runtime type and throwing IllegalArgumentException for a type it can't store. Branch order
 * decides the winner when a value matches several types.
 */
package app.ui2

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import support.compat.BundleSizeKt
import java.io.Serializable

public fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
   // The pair count is only a capacity hint, and a repeated key keeps the last pair's value.
   val ret = Bundle(pairs.size)
   for ((key, value) in pairs) {
      // Bundle is tested before Parcelable and CharSequence before Serializable, so a String goes
      // to putCharSequence and a class that is both Parcelable and Serializable is stored as
      // Parcelable.
      when (value) {
         // A null value is stored as a null String so the key still exists.
         null -> ret.putString(key, null)
         is Boolean -> ret.putBoolean(key, value)
         is Byte -> ret.putByte(key, value)
         is Char -> ret.putChar(key, value)
         is Double -> ret.putDouble(key, value)
         is Float -> ret.putFloat(key, value)
         is Int -> ret.putInt(key, value)
         is Long -> ret.putLong(key, value)
         is Short -> ret.putShort(key, value)
         is Bundle -> ret.putBundle(key, value)
         is CharSequence -> ret.putCharSequence(key, value)
         is Parcelable -> ret.putParcelable(key, value)
         is BooleanArray -> ret.putBooleanArray(key, value)
         is ByteArray -> ret.putByteArray(key, value)
         is CharArray -> ret.putCharArray(key, value)
         is DoubleArray -> ret.putDoubleArray(key, value)
         is FloatArray -> ret.putFloatArray(key, value)
         is IntArray -> ret.putIntArray(key, value)
         is LongArray -> ret.putLongArray(key, value)
         is ShortArray -> ret.putShortArray(key, value)
         is Array<*> -> {
            @Suppress("UNCHECKED_CAST") // Checked by reflection.
            when {
               // isArrayOf checks the array's component type, not its elements: arrayOf("a") goes
               // to putStringArray, while an Array<CharSequence> holding only strings goes to
               // putCharSequenceArray.
               value.isArrayOf<Parcelable>() -> ret.putParcelableArray(key, value as Array<Parcelable>)
               value.isArrayOf<String>() -> ret.putStringArray(key, value as Array<String>)
               value.isArrayOf<CharSequence>() -> ret.putCharSequenceArray(key, value as Array<CharSequence>)
               // The whole array is stored as one Serializable value.
               value.isArrayOf<Serializable>() -> ret.putSerializable(key, value)
               else -> {
                  val valueType = value.javaClass.componentType!!.canonicalName
                  throw IllegalArgumentException(
                      "Illegal value array type $valueType for key \"$key\"")
               }
            }
         }
         is Serializable -> ret.putSerializable(key, value)
         else -> {
            // Reached only by values matching none of the types above.
            when (value) {
               is IBinder -> ret.putBinder(key, value)
               is Size -> BundleSizeKt.putSize(ret, key, value)
               is SizeF -> BundleSizeKt.putSizeF(ret, key, value)
               else -> {
                  val valueType = value.javaClass.canonicalName
                  throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
               }
            }
         }
      }
   }
   return ret
}
