/*
 * A function reference whose invocation calls onSaveClicked on its receiver, cast to
 * CreateScheduleDialog.
 */
package app.schedule.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class SaveClickedReference(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        (receiver as CreateScheduleDialog).onSaveClicked()
    }

}
