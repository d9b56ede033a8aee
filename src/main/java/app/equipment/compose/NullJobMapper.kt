package app.equipment.compose

import kotlin.jvm.internal.Lambda

// Content type for every job row: none
class NullJobMapper(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * The item is never read, so every row shares a null content type.
     */
    override fun invoke(p1: Any?): Any? = null

    companion object {
        @JvmField
        val instance: NullJobMapper = NullJobMapper(1)
    }
}
