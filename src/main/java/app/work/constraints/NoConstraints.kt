/*
 * The single EMPTY instance marks the no-constraints state, since the constructor is private.
 */
package app.work.constraints

class NoConstraints private constructor() : ConstraintsState() {

    companion object {
        val EMPTY = NoConstraints()
    }
}
