/*
 * Property reference for DocumentFolder.model_id; get and set cast the receiver to DocumentFolder,
 * and set truncates any Number to Int, so 7.9 stores 7.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.DocumentFolder
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DocumentFolderModelIdProperty : MutablePropertyReference1Impl(DocumentFolder::class.java, "model_id", "getModel_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DocumentFolder).model_id;
    override fun set(receiver: Any?, v: Any?) { (receiver as DocumentFolder).model_id = (v as Number).toInt(); }
}
