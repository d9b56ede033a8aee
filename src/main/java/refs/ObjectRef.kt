package refs

import kotlin.reflect.KClass

/** Points at one stored model object by class and id (kept across the photo picker's round trip). */
data class ObjectRef(val type: KClass<*>, val id: Int)
