/*
 * Holds the Material.code property reference that Realm queries filter on.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.models.Material

val MaterialCodeProperty = Material::code
