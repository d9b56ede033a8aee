package app.jobs.ui

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for PelviRio.user_id; set accepts any Number and truncates it to Int.
 */
object PelviRioUserIdProperty : MutablePropertyReference1Impl(PelviRio::class.java, "user_id", "getUser_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PelviRio).user_id;
    override fun set(receiver: Any?, v: Any?) { (receiver as PelviRio).user_id = (v as Number).toInt(); }
}
