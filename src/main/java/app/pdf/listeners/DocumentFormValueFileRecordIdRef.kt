/*
 * Holds a property reference to DocumentFormValue's file_record_id in a private singleton.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.DocumentFormValue

private object DocumentFormValueFileRecordIdRef {
    val instance = DocumentFormValue::file_record_id
}
