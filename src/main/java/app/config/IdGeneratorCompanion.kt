/*
 * Hands out increasing numbers by incrementing Configuration2.idCounter while holding this
 * instance's lock.
 */
package app.config

class IdGeneratorCompanion {
    val nextId: Int
        get() {
            synchronized(this) {
                Configuration2.idCounter++
                return Configuration2.idCounter
            }
        }
}
