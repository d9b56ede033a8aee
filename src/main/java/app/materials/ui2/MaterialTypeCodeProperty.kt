/*
 * Holds a reference to MaterialType's code property; materialTypeQuery passes it to equalTo.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.models.MaterialType
import kotlin.reflect.KMutableProperty1

object MaterialTypeCodeProperty {
    val codeProperty: KMutableProperty1<MaterialType, String> = MaterialType::code
}
