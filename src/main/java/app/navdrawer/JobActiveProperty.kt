/*
 * Exposes Job.active as a mutable property reference: get and set cast the receiver to Job and the
 * value to Boolean, and INSTANCE is the one shared reference.
 */
package app.navdrawer

import com.alritor.crewtracksandroid.models.Job
import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Property reference for Job.active */
class JobActiveProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
	MutablePropertyReference1Impl(owner, name, signature, flags) {

	override fun get(receiver: Any?): Any? = (receiver as Job).active

	override fun set(receiver: Any?, value: Any?) {
		(receiver as Job).active = value as Boolean
	}

	companion object {
		@JvmField
		val INSTANCE = JobActiveProperty(Job::class.java, "active", "getActive()Z", 0)
	}
}
