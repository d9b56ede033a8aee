/*
 * Turns a model toggle into a no-argument callback: kind 0 toggles multiselect, and any other kind
 * toggles select-all.
 */
package app.multiselect

class ModelActionLambda(
    private val model: MultiselectHeaderViewModel,
    private val kind: Int
): kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> model.toggleMultiselect()
            else -> model.toggleSelectAll()
        }
    }
}
