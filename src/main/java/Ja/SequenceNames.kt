package Ja

// Lost names of Kotlin's sequence functions.

object t_2 {
    /** generateSequence: seed, then next applied until it gives null. */
    @JvmStatic
    fun <T : Any> e(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)
}

object y_2 {
    /** firstOrNull */
    @JvmStatic
    fun <T> l(sequence: Sequence<T>): T? = sequence.firstOrNull()

    /** mapNotNull */
    @JvmStatic
    fun <T, R : Any> q(sequence: Sequence<T>, transform: (T) -> R?): Sequence<R> = sequence.mapNotNull(transform)
}
