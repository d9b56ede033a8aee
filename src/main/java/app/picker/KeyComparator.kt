/*
 * Adapts one supplied comparator to many model types. The integer kind picks which field to
 * extract from both arguments, and the delegate compares the two extracted values. Most kinds
 * lowercase codes or names first, so order ignores case. Kinds 19 and 22 onward pass names
 * unchanged, and kind 21 uses sortOrder when the delegate ties. Both arguments must be the type
 * that the chosen kind casts to.
 */
package app.picker

import app.jobs.ui.JobItemDetails
import app.ui.compose3.FolderNode
import app.sorting.SortableItem
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentType
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobType
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PropertyGroup
import com.alritor.crewtracksandroid.models.User
import java.util.Locale

/**
 * The delegate is cast unchecked, so it must accept what the chosen kind passes it: Strings for
 * most kinds and whole objects for kind 21. A delegate of another element type fails only when
 * compare runs.
 */
internal class KeyComparator(delegate: Comparator<*>, private val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val delegate = delegate as Comparator<Any?>

    /**
     * A null argument throws at the cast in every kind, except in kind 21 when the delegate alone
     * settles the result.
     */
    override fun compare(t: Any?, t1: Any?): Int {
        return when (kind) {
            // Lowercasing uses the device locale here, so "Adams" and "adams" compare equal (0).
            // The result can vary by locale; under Turkish, for example, "I" lowercases to a
            // dotless "ı".
            0 -> delegate.compare(
                (t as User).display_name.lowercase(Locale.getDefault()),
                (t1 as User).display_name.lowercase(Locale.getDefault())
            )

            1 -> delegate.compare(
                (t as Equipment).code.lowercase(Locale.getDefault()),
                (t1 as Equipment).code.lowercase(Locale.getDefault())
            )

            2 -> delegate.compare(
                (t as EquipmentType).code.lowercase(Locale.getDefault()),
                (t1 as EquipmentType).code.lowercase(Locale.getDefault())
            )

            3 -> delegate.compare(
                (t as Customer).code.lowercase(Locale.getDefault()),
                (t1 as Customer).code.lowercase(Locale.getDefault())
            )

            4 -> delegate.compare(
                (t as Phase).code.lowercase(Locale.getDefault()),
                (t1 as Phase).code.lowercase(Locale.getDefault())
            )

            5 -> delegate.compare(
                (t as Job).code.lowercase(Locale.getDefault()),
                (t1 as Job).code.lowercase(Locale.getDefault())
            )

            6 -> delegate.compare(
                (t as Material).code.lowercase(Locale.getDefault()),
                (t1 as Material).code.lowercase(Locale.getDefault())
            )

            7 -> delegate.compare(
                (t as MaterialType).code.lowercase(Locale.getDefault()),
                (t1 as MaterialType).code.lowercase(Locale.getDefault())
            )

            // FolderNode kinds 8 to 11 lowercase with Locale.ROOT instead, so their order does not
            // change with the device locale. All four of these kinds behave the same.
            8 -> delegate.compare(
                (t as FolderNode).name.lowercase(Locale.ROOT),
                (t1 as FolderNode).name.lowercase(Locale.ROOT)
            )

            9 -> delegate.compare(
                (t as FolderNode).name.lowercase(Locale.ROOT),
                (t1 as FolderNode).name.lowercase(Locale.ROOT)
            )

            10 -> delegate.compare(
                (t as FolderNode).name.lowercase(Locale.ROOT),
                (t1 as FolderNode).name.lowercase(Locale.ROOT)
            )

            11 -> delegate.compare(
                (t as FolderNode).name.lowercase(Locale.ROOT),
                (t1 as FolderNode).name.lowercase(Locale.ROOT)
            )

            // Kinds 12 and 13 repeat kind 4, and kinds 15, 16, 18 and 20 repeat kind 5, so
            // different kind numbers can select the same key.
            12 -> delegate.compare(
                (t as Phase).code.lowercase(Locale.getDefault()),
                (t1 as Phase).code.lowercase(Locale.getDefault())
            )

            13 -> delegate.compare(
                (t as Phase).code.lowercase(Locale.getDefault()),
                (t1 as Phase).code.lowercase(Locale.getDefault())
            )

            // This compares the code of the wrapped jobItem, not anything held on the details
            // object itself.
            14 -> delegate.compare(
                (t as JobItemDetails).jobItem.code.lowercase(Locale.getDefault()),
                (t1 as JobItemDetails).jobItem.code.lowercase(Locale.getDefault())
            )

            15 -> delegate.compare(
                (t as Job).code.lowercase(Locale.getDefault()),
                (t1 as Job).code.lowercase(Locale.getDefault())
            )

            16 -> delegate.compare(
                (t as Job).code.lowercase(Locale.getDefault()),
                (t1 as Job).code.lowercase(Locale.getDefault())
            )

            17 -> delegate.compare(
                (t as JobType).code.lowercase(Locale.getDefault()),
                (t1 as JobType).code.lowercase(Locale.getDefault())
            )

            18 -> delegate.compare(
                (t as Job).code.lowercase(Locale.getDefault()),
                (t1 as Job).code.lowercase(Locale.getDefault())
            )

            // PropertyGroup names reach the delegate without lowercasing, so case matters unless
            // the delegate itself ignores it.
            19 -> delegate.compare(
                (t as PropertyGroup).name,
                (t1 as PropertyGroup).name
            )

            20 -> delegate.compare(
                (t as Job).code.lowercase(Locale.getDefault()),
                (t1 as Job).code.lowercase(Locale.getDefault())
            )

            // Kind 21 gives the delegate the whole objects and compares sortOrder only on a tie.
            // For example, a delegate result of 0 with sortOrder 2 against 5 gives a negative
            // result, so the first item sorts first.
            21 -> {
                val compare = delegate.compare(t, t1)
                if (compare == 0) {
                    compareValues((t as SortableItem).sortOrder, (t1 as SortableItem).sortOrder)
                } else {
                    compare
                }
            }

            // Kinds 22 to 27 and the else branch compare names or display names unchanged. Any
            // kind above 27 or below 0 treats both arguments as Material.
            22 -> delegate.compare((t as Customer).name, (t1 as Customer).name)
            23 -> delegate.compare((t as Job).displayName, (t1 as Job).displayName)
            24 -> delegate.compare((t as Phase).displayName, (t1 as Phase).displayName)
            25 -> delegate.compare((t as EquipmentType).displayName, (t1 as EquipmentType).displayName)
            26 -> delegate.compare((t as Equipment).displayName, (t1 as Equipment).displayName)
            27 -> delegate.compare((t as MaterialType).displayName, (t1 as MaterialType).displayName)
            else -> delegate.compare((t as Material).displayName, (t1 as Material).displayName)
        }
    }
}
