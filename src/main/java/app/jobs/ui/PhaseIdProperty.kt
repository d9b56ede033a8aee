/*
 * Property reference for Phase.id with the same get and set behaviour as PhaseIdAccessor; a
 * receiver that is not a Phase throws ClassCastException.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Phase
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PhaseIdProperty : MutablePropertyReference1Impl(Phase::class.java, "id", "getId()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Phase).id;
    override fun set(receiver: Any?, v: Any?) { (receiver as Phase).id = (v as Number).toInt(); }
}
