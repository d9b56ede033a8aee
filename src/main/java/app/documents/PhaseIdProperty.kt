package app.documents

import com.alritor.crewtracksandroid.models.Phase
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference to Phase.id. The get boxes the Int, and the set casts the receiver before
 * writing.
 */
object PhaseIdProperty : MutablePropertyReference1Impl(Phase::class.java, "id", "getId()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as Phase).id
    }

    /**
     * Any Number is narrowed with toInt, so 9.9 stores 9.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Phase).id = (value as Number).toInt()
    }
}
