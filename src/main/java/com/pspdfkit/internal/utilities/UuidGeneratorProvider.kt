package com.pspdfkit.internal.utilities

/** Provides access to the UUID generator. */
internal object UuidGeneratorProvider {
    /**
     * Set your custom generator if you want to use custom UUID generation (for example, for easier debugging).
     * If no generator has been set before, a [RandomUuidGenerator] is used.
     */
    @JvmStatic
    @get:Synchronized
    @set:Synchronized
    var uuidGenerator: UuidGenerator
        get() {
            // Created lazily on the first read. The getter is synchronized, so concurrent first
            // reads still create only one generator.
            if (generator == null) {
                generator = RandomUuidGenerator()
            }
            return generator!!
        }
        set(generator) {
            // The setter is synchronized, so a value set from one thread is visible to readers on
            // other threads.
            this.generator = generator
        }
    private var generator: UuidGenerator? = null
}
