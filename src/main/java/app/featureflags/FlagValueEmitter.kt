/*
 * Pushes a flag's current value once into its own flow.
 */
package app.featureflags

class FlagValueEmitter<T>(private val flagBase: FeatureFlag2<T>) {
    suspend fun start() {
        flagBase.flow.emit(flagBase.currentValue())
    }
}
