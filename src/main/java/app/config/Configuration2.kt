/*
 * Holds a list of items, an optional listener and an optional callback, with equality and hash
 * code taken over all three fields. Each construction also advances the shared counter through
 * IdGeneratorCompanion.
 */
package app.config

import app.listener.ItemListener

class Configuration2(
    val items: List<Any?> = emptyList(),
    val listener: ItemListener? = null,
    val callback: ((Any?) -> Unit)?
) {

    companion object {
        var idCounter = 0

        private val companion = IdGeneratorCompanion()
    }

    init {
        companion.nextId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Configuration2) {
            return false
        }
        if (this.items != other.items) {
            return false
        }
        if (this.listener != other.listener) {
            return false
        }
        if (this.callback != other.callback) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = this.items.hashCode() * 31
        val listener = this.listener
        // Standard 31-multiplier combine where a null field counts as 0; with items hash h and
        // both other fields null the result is (h*31 + 0)*31 + 0 = 961*h.
        return (i + (listener?.hashCode() ?: 0)) * 31 + (this.callback?.hashCode() ?: 0)
    }
}
