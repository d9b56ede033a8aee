/*
 * Calls the stored item callback with a value chosen by kind, then returns Unit for kinds 0 to 2
 * and null for any other kind.
 */
package app.materials.ui

class ClickCallback(
    private val kind: Int,
    private val onItemClick: Function1<Any?, Unit>
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                onItemClick.invoke(null)
                Unit
            }
            1 -> {
                onItemClick.invoke(null)
                Unit
            }
            // Kind 2 is the only case that passes an empty string instead of null.
            2 -> {
                onItemClick.invoke("")
                Unit
            }
            else -> {
                onItemClick.invoke(null)
                null
            }
        }
    }
}
