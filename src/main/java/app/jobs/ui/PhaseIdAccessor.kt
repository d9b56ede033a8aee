/*
 * Property reference for Phase.id; set narrows any Number with toInt, so 5.6 becomes 5.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Phase
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PhaseIdAccessor : MutablePropertyReference1Impl(Phase::class.java, "id", "getId()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Phase).id;
    override fun set(receiver: Any?, i: Any?) { (receiver as Phase).id = (i as Number).toInt(); }
}
