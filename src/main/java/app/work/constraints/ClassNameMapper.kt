/*
 * Maps a constraint controller to the simple name of its runtime class.
 */
package app.work.constraints

import app.state.ConstraintController

internal object ClassNameMapper : (ConstraintController<*>) -> String {

    override fun invoke(controller: ConstraintController<*>): String {
        return controller::class.java.simpleName
    }
}
