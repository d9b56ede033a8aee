package app.documents

import com.alritor.crewtracksandroid.models.ModelMap
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference to ModelMap.name. The get returns the String as Any?, and the set casts the
 * receiver first.
 */
object ModelMapNameProperty : MutablePropertyReference1Impl(ModelMap::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ModelMap).name
    }

    /**
     * The value must be a non-null String. A null or any other type throws at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ModelMap).name = value as String
    }
}
